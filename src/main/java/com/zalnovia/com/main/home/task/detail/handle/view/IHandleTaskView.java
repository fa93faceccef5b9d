/*
 * Callbacks the handle-task presenter uses to report photo display, upload start and progress, and
 * the task outcome.
 */
package com.zalnovia.com.main.home.task.detail.handle.view;

public interface IHandleTaskView {
    void onShowPhotos();
    void onStartUploadingFiles(int totalFileCount);
    void onUploadFilesProgress(float progress, int totalFileCount, int currentFileIndex);
    void onUploadFilesFinished();
    void onHandleTaskSuccess();
    void onHandleTaskFailure(int code, String error);
}
