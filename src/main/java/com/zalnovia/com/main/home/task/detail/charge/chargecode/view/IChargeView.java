/*
 * Besides onShowPhotos, the presenter calls these in order: upload start, progress, upload
 * finished, then commit success or failure.
 */
package com.zalnovia.com.main.home.task.detail.charge.chargecode.view;

/**
 * Screen callbacks.
 */
public interface IChargeView {

    void onShowPhotos();
    void onStartUploadingFiles(int fileCount);
    void onUploadFilesProgress(float rate, int fileCount, int currentFileIndex);
    void onUploadFilesFinished();
    void onCommitLogSuccess();
    void onCommitLogFailure(int code, String errMsg);

}
