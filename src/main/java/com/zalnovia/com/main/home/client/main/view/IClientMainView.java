/*
 * Receives the outcome of an overview request from ClientMainPresenter: either the four counts or
 * the failure code and message.
 */
package com.zalnovia.com.main.home.client.main.view;

public interface IClientMainView {
    void onGetClientOverviewData(int todayCustomer, int todaySeaCustomer, int todayFollowUp, int todayContract);
    void onGetClientOverviewDataFailure(int code, String errMsg);
}
