/*
 * Presenter contract that adds requestStatusList, the one call the broadcast receiver makes to
 * refresh the view.
 */
package com.zalnovia.com.main.home.task.tofinish.presenter;

import com.zalnovia.com.base.presenter.IBasePresenter;

public interface IToFinishTaskPresenter extends IBasePresenter {

    void requestStatusList();
}
