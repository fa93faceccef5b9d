/*
 * Loads the logged-in user's to-do storehouse bills and passes them to a view, and reloads them
 * whenever a local broadcast with the bill-handling action arrives. The constructor registers a
 * receiver with LocalBroadcastManager straight away, so detachView has to be called to unregister
 * it. requestBills reads the current user, asks the service for that user's bills, and sends
 * either the list or the failure code and message to the view.
 */
package com.zalnovia.com.main.home.stock.bill.todo.presenter;

import android.content.Context;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.main.home.stock.bill.list.bean.StorehouseBill;
import com.zalnovia.com.main.home.stock.bill.todo.model.GetToDoStorehouseBillsService;
import com.zalnovia.com.main.home.stock.bill.todo.model.IGetToDoStorehouseBills;
import com.zalnovia.com.main.home.stock.bill.todo.receiver.ToDoStorehouseBilsReceiver;
import com.zalnovia.com.main.home.stock.bill.todo.view.IToDoStorehouseBillsView;

import java.util.ArrayList;
import java.util.List;

public class ToDoStorehouseBillsPresenter implements IToDoStorehouseBillsPresenter {

    private Context mContext;
    private IGetToDoStorehouseBills mGetToDoStorehouseBillsService;
    private IToDoStorehouseBillsView mView;
    /**
     * The one list handed to the view on every success, so the view keeps seeing the same instance
     * with new contents.
     */
    private List<StorehouseBill> mBills;
    private ToDoStorehouseBilsReceiver mReceiver;

    public ToDoStorehouseBillsPresenter(Context context, IToDoStorehouseBillsView view) {
        mContext = context;
        mView = view;
        mBills = new ArrayList<>();
        mGetToDoStorehouseBillsService = new GetToDoStorehouseBillsService();
        // Registration happens at construction, so the presenter starts reacting to broadcasts
        // before any view call.
        registerReceiver();
    }

    @Override
    public void detachView() {
        unregisterReceiver();
    }

    private void registerReceiver() {
        mReceiver = new ToDoStorehouseBilsReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        // This action must match the string the receiver checks in onReceive, or broadcasts will
        // never trigger a reload.
        intentFilter.addAction("HANDLE_STOREHOUSE_BILL_BROADCAST");
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mReceiver, intentFilter);
    }

    public void unregisterReceiver() {
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mReceiver);
    }

    @Override
    public void requestBills() {
        // The user is read again on each request, so a reload after a login change queries the new
        // user's id.
        User user = DataHandler.getInstance().getUserDataHandler().getLoginUser().getUser();
        mGetToDoStorehouseBillsService.requestBills(user.getUserId(),
                new IGetToDoStorehouseBills.Callback() {
            @Override
            public void onGetBills(List<StorehouseBill> bills) {
                // Clearing before addAll makes a reload replace the previous bills instead of
                // appending duplicates.
                mBills.clear();
                mBills.addAll(bills);
                mView.onGetBills(mBills);
            }

            @Override
            public void onGetBillsFailure(int code, String msg) {
                mView.onGetBillsFailure(code, msg);
            }
        });
    }

}
