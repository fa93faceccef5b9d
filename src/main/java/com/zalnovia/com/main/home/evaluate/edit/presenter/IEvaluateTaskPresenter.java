/*
 * Actions the evaluation screen sends to its presenter: edit text and photos by field position,
 * load the detail and items, and submit.
 */
package com.zalnovia.com.main.home.evaluate.edit.presenter;

import android.content.Intent;

import com.zalnovia.com.base.presenter.IBasePresenter;

public interface IEvaluateTaskPresenter extends IBasePresenter {
    void onInputContent(int position, String content);
    void onSelectPhotos(Intent data);
    void onRemovePhoto(int fieldIndex, int photoIndex);
    void requestItems();
    void requestDetail(String orderId);
    void evaluateTask(String orderId, int overallGrade);
}
