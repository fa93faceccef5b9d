/*
 * The two loads a view can start: fee items and payment channels.
 */
package com.zalnovia.com.main.home.task.detail.charge.list.presenter;

public interface IOrderChargePresenter {

    void requestChargeItems();

    void requestChargeChannels();
}
