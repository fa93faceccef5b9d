/*
 * Presenter contract for online payment: request a payment QR code, relay a payer's confirmation,
 * and detach the payment receiver.
 */
package com.zalnovia.com.main.home.task.detail.charge.onlinepay.presenter;

import com.zalnovia.com.main.person.proceeds.list.bean.ChargeItem;

import java.util.List;

public interface IOnlinePayPresenter {
    void unregisterReceiver();

    void requestQRCode(String taskId, boolean issueInvoice, List<ChargeItem> items, double amount, String mark);

    void clientDidPay(String desc);
}
