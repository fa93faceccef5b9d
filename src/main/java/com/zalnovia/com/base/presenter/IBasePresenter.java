package com.zalnovia.com.base.presenter;

/**
 * IBasePresenter
 * Class Func: Presenter接口基类
 */
public interface IBasePresenter {

    /**
     * Drops the presenter's reference to its view when the view goes away.
     */
    void detachView();
}
