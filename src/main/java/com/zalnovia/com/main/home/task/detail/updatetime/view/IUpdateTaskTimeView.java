/*
 * Callbacks the presenter uses to drive the screen: refreshing photos, upload progress with
 * counts, and the final outcome of saving.
 */
package com.zalnovia.com.main.home.task.detail.updatetime.view;

public interface IUpdateTaskTimeView {

    void onShowPhotos();

    void onUpdateTaskTimeSuccess();

    void onUpdateTaskTimeFailure(int code, String message);

    void onStartUploadingFiles(int totalCount);

    void onUploadFilesProgress(float progress, int succeededCount, int totalCount);

    void onUploadFilesFinished();
}
