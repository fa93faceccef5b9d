/*
 * Home presenter contract; HomepageReceiver drives three of its methods, and hasRight takes
 * numeric codes as strings.
 */
package com.zalnovia.com.main.home.list.presenter;

import com.zalnovia.com.base.presenter.IBasePresenter;

public interface IHomepagePresenter extends IBasePresenter {
    void requestTaskSummary();
    void refreshUserInfo();
    void loadModules();
    boolean hasRight(String code);
}
