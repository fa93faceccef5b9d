package com.zalnovia.com.helper.filetransfer;

/**
 * 文件下载器
 */
public interface IFileDownloader {

    /**
     * 下载文件
     *
     * @param url 文件链接
     * @param storePath 文件存储路径，包括文件名及文件类型
     * @param callback 回调
     */
    void downloadFile(String url, String storePath, Callback callback);

    /**
     * 取消下载
     */
    void cancel();

    /**
     * 回调
     */
    interface Callback {

        /**
         * 下载进度更新
         * @param progress 下载进度，0.0-1.0
         */
        void onDownloadFileProgress(float progress);

        /**
         * 下载成功
         */
        void onDownloadFileSuccess();

        /**
         * 下载失败
         * @param errorCode 错误码
         * @param msg 错误信息
         */
        void onDownloadFileFailure(int errorCode, String msg);
    }
}
