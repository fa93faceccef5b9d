/*
 * Callbacks the create-bill presenter uses to report results and ask for a redraw.
 */
package com.zalnovia.com.main.home.stock.bill.create.view;

public interface ICreateStorehouseBillView {
    void onCreateBillSuccess();
    void onCreateBillFailure(int code, String message);
    void notifyDataSetChanged();
}
