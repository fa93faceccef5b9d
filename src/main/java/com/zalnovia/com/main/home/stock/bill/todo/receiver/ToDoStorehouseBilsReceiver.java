/*
 * Reloads bills on its presenter when a local broadcast with the bill-handling action arrives.
 */
package com.zalnovia.com.main.home.stock.bill.todo.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalnovia.com.main.home.stock.bill.todo.presenter.IToDoStorehouseBillsPresenter;

public class ToDoStorehouseBilsReceiver extends BroadcastReceiver {

    IToDoStorehouseBillsPresenter mPresenter;

    /**
     * Built this way, mPresenter stays null and onReceive ignores every broadcast.
     */
    public ToDoStorehouseBilsReceiver() {

    }

    public  ToDoStorehouseBilsReceiver(IToDoStorehouseBillsPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action is ignored, and the reload runs only when a presenter was supplied.
        if (intent.getAction().equals("HANDLE_STOREHOUSE_BILL_BROADCAST")) {
            if (mPresenter != null) {
                mPresenter.requestBills();
            }
        }
    }
}
