package com.zalnovia.com.main.home.task.detail.charge.chargecode.view;

/**
 * Screen callbacks. onShowPhotos may arrive on a background thread.
 */
public interface IChargeView {

    void onShowPhotos();
    void onStartUploadingFiles(int fileCount);
    void onUploadFilesProgress(float rate, int fileCount, int currentFileIndex);
    void onUploadFilesFinished();
    void onCommitLogSuccess();
    void onCommitLogFailure(int code, String errMsg);

}
