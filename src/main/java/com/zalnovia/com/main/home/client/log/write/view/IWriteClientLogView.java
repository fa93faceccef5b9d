/*
 * Screen callbacks the write-log presenter uses for picked photos and address, upload progress,
 * and the commit outcome.
 */
package com.zalnovia.com.main.home.client.log.write.view;

public interface IWriteClientLogView {

    void onShowPhotos();

    void onShowAddress();

    void onStartUploadingFiles(int total);

    void onUploadFilesProgress(float progress, int done, int total);

    void onUploadFilesFinished();

    void onCommitLogSuccess();

    void onCommitLogFailure(int code, String message);
}
