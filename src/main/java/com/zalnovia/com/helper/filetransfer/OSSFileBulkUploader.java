package com.zalnovia.com.helper.filetransfer;

import java.util.ArrayList;
import java.util.List;

/**
 * 多个文件的上传
 */
public class OSSFileBulkUploader {

    /**
     * 要上传的所有文件列表，每上传完成一个文件，会自动移除一个文件，当列表长度为0，上传完毕，或者用户手动调用{@link #cancelUpload()}方法结束上传。
     */
    private List<OSSFile> mUploadedFiles = new ArrayList<>();

    /**
     * 回调
     */
    private UploadCallback mCallback;

    /**
     * 是否有文件正在上传
     */
    private boolean mUploading;

    /**
     * 上传管理器
     */
    private OSSFileUploader mFileUploader = new OSSFileUploader();

    /**
     * 当前正在上传的文件序号
     */
    private int mCurrentIndex;

    /**
     * 上传文件总数
     */
    private int mTotal;

    /**
     * 设置文件上传回调
     *
     * @param callback 回调
     */
    public void setCallback(UploadCallback callback) {
        mCallback = callback;
    }

    /**
     * 开始上传
     *
     * @param unUpdloadedFileList 未上传的文件列表
     */
    public void startUploading(List<OSSFile> unUpdloadedFileList) {
        // While a file is still uploading, the new files are queued behind it and added to the total.
        if (mUploading) {
            mTotal += unUpdloadedFileList.size();
        } else {
            mTotal = unUpdloadedFileList.size();
        }
        mUploadedFiles.addAll(unUpdloadedFileList);

        if (!mUploading) {
            upload();
        }
    }

    /**
     * 清空待上传的文件列表以停止上传，mCurrentIndex会保留。
     */
    public void cancelUpload() {
        // Only the queue is cleared; an upload already in flight still runs and reports through
        // the callback.
        mUploadedFiles.clear();
    }

    private void upload() {
        if (mUploadedFiles.size() > 0) {
            // Files go one at a time, always taking the head of the list; it is removed only after
            // success.
            final OSSFile file = mUploadedFiles.get(0);
            mUploading = true;
            mFileUploader.uploadFile(file, new OSSFileUploader.Callback() {

                @Override
                public void onUploadFileSuccess() {
                    uploadSuccess(file);
                }

                @Override
                public void onUploadFileProgress(float progress) {
                    if (mCallback != null) {
                        // The index is zero-based; for the third of five files this reports
                        // (progress, 5, 2).
                        mCallback.onProgress(progress, mTotal, mCurrentIndex);
                    }
                }

                @Override
                public void onUploadFileFailure(int errorCode, String msg) {
                    // A failure does not advance or retry, so the batch stops on the first failed
                    // file until upload is started again.
                    uploadFailure(file, errorCode, msg);
                }
            });
        }
    }

    /**
     * 上传成功，处理上传文件列表，并继续上传下一个文件
     *
     * @param file 上传成功的文件
     */
    private void uploadSuccess(OSSFile file) {
        mUploading = false;
        if (mCallback != null) {
            mCallback.onUploadFileSuccess(file);
        }

        // If cancelUpload emptied the list while this file was uploading, there is nothing to continue.
        if (mUploadedFiles.isEmpty()) {
            return;
        }
        if (mUploadedFiles.get(0) == file) {
            mUploadedFiles.remove(0);
        }
        if (mUploadedFiles.size() > 0) {
            mCurrentIndex++;
            upload();
        } else {
            // The index is reset only on full completion, so after a cancel the next batch starts
            // from the old index.
            mCurrentIndex = 0;
            if (mCallback != null) {
                mCallback.onUploadAllFilesFinished();
            }
        }
    }

    /**
     * 上传失败，通知回调
     *
     * @param file 上传失败的文件
     */
    private void uploadFailure(OSSFile file, int errorCode, String msg) {
        mUploading = false;
        if (mCallback != null) {
            mCallback.onUploadFileFailure(file, errorCode, msg);
        }
    }

    public interface UploadCallback {

        /**
         * 全部文件上传完毕
         */
        void onUploadAllFilesFinished();

        /**
         * 单个文件上传成功
         *
         * @param file 上传成功的文件
         */
        void onUploadFileSuccess(OSSFile file);

        /**
         * 单个文件上传失败
         *
         * @param file 单个文件上传失败
         */
        void onUploadFileFailure(OSSFile file, int errorCode, String msg);

        /**
         * 上传进度更新
         *
         * @param progress     当前文件上传进度
         * @param fileTotal    文件总数
         * @param currentIndex 当前正在上传的文件序号(0-M)
         */
        void onProgress(float progress, int fileTotal, int currentIndex);
    }
}
