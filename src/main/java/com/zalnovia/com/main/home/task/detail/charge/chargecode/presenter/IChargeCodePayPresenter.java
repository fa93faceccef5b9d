/*
 * Actions the charge screen asks of its presenter: add picked photos and confirm payment.
 */
package com.zalnovia.com.main.home.task.detail.charge.chargecode.presenter;

import android.content.Intent;

public interface IChargeCodePayPresenter {

    void selectPhotos(Intent data);

    void confirmPay();

}
