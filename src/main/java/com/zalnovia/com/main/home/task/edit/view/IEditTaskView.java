package com.zalnovia.com.main.home.task.edit.view;

import com.zalnovia.com.base.view.IBaseView;

/**
 * View of the create / modify / complete-node form. The presenter may call any of these from a
 * worker or HTTP thread.
 */
public interface IEditTaskView extends IBaseView {

    void notifyDataSetChanged();

    void onCommitSuccess();

    void onCommitFailure(int code, String message);

    void onStartUploadingFiles(int fileCount);

    /**
     * Here the file count comes before the file index, so callers must pass them in that order.
     */
    void onUploadFilesProgress(float progress, int fileCount, int fileIndex);

    void onUploadFilesFinished();
}
