/*
 * Callbacks the write-log screen receives: picker results shown, upload start, progress and
 * finish, then submission success or failure.
 */
package com.zalnovia.com.main.home.client.log.view;

public interface IWriteClientLogView {
    void onShowPhotos();
    void onShowAddress();
    void onStartUploadingFiles(int count);
    void onUploadFilesFinished();
    void onUploadFilesProgress(float progress, int finishedCount, int totalCount);
    void onCommitLogSuccess();
    void onCommitLogFailure(int code, String msg);
}
