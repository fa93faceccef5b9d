/*
 * Uploads one local file to the app's OSS bucket and reports progress, success or failure through
 * its own Callback. uploadFile makes sure OSSManager has a client and an unexpired token, and
 * refreshes first if not. startUploading then sends an asynchronous PutObject, with the file name
 * as the object key and the file URL as the local source path. On success the OSSFile is changed
 * in place so its URL points at the uploaded object. Network and server failures are turned into
 * fixed user-facing messages.
 */
package com.zalnovia.com.helper.filetransfer;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.zalnovia.com.network.OSSManager;

/**
 * Oss上传文件
 */
public class OSSFileUploader {

    /**
     * 上传文件，客户端不可用或令牌过期时先刷新令牌
     *
     * @param file     文件
     * @param callback 回调
     */
    public void uploadFile(final OSSFile file, final Callback callback) {
        OSSManager manager = OSSManager.getInstance();
        // Without a client or with an expired token the upload waits for a token refresh.
        if (manager.getClient() != null && !manager.isTokenExpired()) {
            startUploading(file, callback);
        } else {
            // A refresh failure passes the manager's error code and message through unchanged.
            OSSManager.getInstance().refreshToken(new OSSManager.RefreshCallback() {
                @Override
                public void onSuccess() {
                    startUploading(file, callback);
                }

                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    if (callback != null) {
                        callback.onUploadFileFailure(errorCode, errorMsg);
                    }
                }
            });
        }
    }

    private void startUploading(final OSSFile file, final Callback callback) {
        //创建文件上传的请求参数
        String bucketName = OSSManager.getInstance().getBucketName();
        // The name becomes the object key and the current URL is read as the local file to send.
        PutObjectRequest put = new PutObjectRequest(bucketName, file.getFileName(), file.getFileUrl());

        // 文件上传进度监听
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // currentSize为已上传大小，totalSize为文件总大小
                if (callback != null) {
                    // For example, 2048 of 8192 bytes gives 0.25.
                    callback.onUploadFileProgress(currentSize / (float) totalSize);
                }
            }
        });

        OSSManager.getInstance().getClient().asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                //将上传之后的Url赋值给file
                String fileUrl = OSSManager.getInstance().getHost() + "/" + file.getFileName();
                // With host H and name a.jpg the URL becomes H/a.jpg; it is set before the
                // callback so the listener already sees the remote address.
                file.setFileUrl(fileUrl);
                if (callback != null) {
                    callback.onUploadFileSuccess();
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                if (clientException != null) {
                    // 网络错误
                    clientException.printStackTrace();
                    if (callback != null) {
                        // Code 0 marks a network failure with no HTTP status.
                        callback.onUploadFileFailure(0, "网络信号弱，请重试");
                    }
                }

                if (serviceException != null) {
                    // 服务端错误
                    if (callback != null) {
                        // Server failures report the HTTP status code with a generic retry
                        // message.
                        callback.onUploadFileFailure(serviceException.getStatusCode(), "上传失败，请重试");
                    }
                }
            }
        });
    }

    /**
     * 上传文件的回调
     */
    public interface Callback {

        /**
         * 上传成功
         */
        void onUploadFileSuccess();

        /**
         * 上传进度更新
         * @param progress 上传进度，0.0-1.0
         */
        void onUploadFileProgress(float progress);

        /**
         * 上传失败
         * @param errorCode 错误码
         * @param msg 错误信息
         */
        void onUploadFileFailure(int errorCode, String msg);
    }
}
