/*
 * Presenter contract whose one operation asks for the bills to load again.
 */
package com.zalnovia.com.main.home.stock.bill.todo.presenter;

import com.zalnovia.com.base.presenter.IBasePresenter;

public interface IToDoStorehouseBillsPresenter extends IBasePresenter {

    void requestBills();

}
