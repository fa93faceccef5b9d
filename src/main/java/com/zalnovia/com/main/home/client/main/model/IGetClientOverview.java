/*
 * Contract between the overview presenter and its data source. Results come back through Callback:
 * on success, the four counts in the order customer, sea customer, follow-up, contract; on
 * failure, a code and message.
 */
package com.zalnovia.com.main.home.client.main.model;

public interface IGetClientOverview {
    void requestClientOverviewData(Callback callback);
    interface Callback {
        void onGetClientOverviewData(int todayCustomer, int todaySeaCustomer, int todayFollowUp, int todayContract);
        void onGetClientOverviewDataFailure(int code, String errMsg);
    }
}
