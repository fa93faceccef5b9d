/*
 * Callbacks the online-payment presenter uses to deliver the QR bitmap, failures, and payer
 * confirmation.
 */
package com.zalnovia.com.main.home.task.detail.charge.onlinepay.view;

import android.graphics.Bitmap;

public interface IOnlinePayView {
    void onGetQRCode(Bitmap bitmap, String codeContent);

    void onGetQRCodeFailure(int code, String msg);

    void onClientDidPay(String desc);
}
