/*
 * Callbacks the return presenter uses to report photo refreshes, upload start, progress and end,
 * and the final outcome.
 */
package com.zalnovia.com.main.home.task.detail.returnnode.view;

public interface IReturnLastNodeView {
    void onShowPhotos();

    void onStartUploadingFiles(int total);
    void onUploadFilesProgress(float percent, int currentUploadingIndex, int total);
    void onUploadFilesFinished();

    void onReturnLastNodeSuccess();
    void onReturnLastNodeFailure(int errorCode, String msg);
}
