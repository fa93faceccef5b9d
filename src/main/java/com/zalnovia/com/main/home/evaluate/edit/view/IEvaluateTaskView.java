/*
 * Callbacks the presenter makes to the evaluation screen: loaded items and detail, upload
 * progress, the submit result, and redraw requests.
 */
package com.zalnovia.com.main.home.evaluate.edit.view;

import com.zalnovia.com.main.home.evaluate.edit.bean.EvaluateTaskItem;

import java.util.List;

public interface IEvaluateTaskView {
    void onGetItems(List<EvaluateTaskItem> items);//获取评价项
    void onGetItemsFailure(int errorCode, String errorMsg);
    void onUploadFilesProgress(float percent, int completedCount, int totalCount);
    void onStartUploadingFiles(int count);
    void onUploadFilesFinished();
    void onEvaluateTaskSuccess();
    void onEvaluateTaskFailure(int errorCode, String errorMsg);
    /**
     * Called after photo edits, including from the background thread in onSelectPhotos.
     */
    void notifyDataSetChanged();
    void onGetEvaluateDetail(int overallGrade);
}
