/*
 * Callbacks through which the presenter delivers either the fetched bill list or a failure code
 * and message.
 */
package com.zalnovia.com.main.home.stock.bill.todo.view;

import com.zalnovia.com.main.home.stock.bill.list.bean.StorehouseBill;

import java.util.List;

public interface IToDoStorehouseBillsView {

    void onGetBills(List<StorehouseBill> bills);

    void onGetBillsFailure(int code, String errMsg);

}
