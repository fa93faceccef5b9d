/*
 * Presenter for the client home screen that relays overview counts from GetClientOverviewService
 * to an IClientMainView. Each requestClientOverviewData call starts a new service request with a
 * fresh anonymous callback. That callback passes either the four counts or the error straight to
 * the view, unchanged. The view reference is set at construction and never cleared.
 */
package com.zalnovia.com.main.home.client.main.presenter;

import com.zalnovia.com.main.home.client.main.model.GetClientOverviewService;
import com.zalnovia.com.main.home.client.main.model.IGetClientOverview;
import com.zalnovia.com.main.home.client.main.view.IClientMainView;

public class ClientMainPresenter implements IClientMainPresenter {
    private IClientMainView mView;
    private IGetClientOverview mService;

    public ClientMainPresenter(IClientMainView view) {
        mView = view;
        // The data source is created here rather than passed in, so this presenter always uses the
        // network-backed service.
        mService = new GetClientOverviewService();
    }

    @Override
    public void requestClientOverviewData() {
        mService.requestClientOverviewData(new IGetClientOverview.Callback() {
            @Override
            public void onGetClientOverviewData(int todayCustomer, int todaySeaCustomer, int todayFollowUp, int todayContract) {
                // The null check only covers a presenter constructed with a null view; it cannot
                // tell whether a non-null view is still on screen.
                if (mView != null) {
                    mView.onGetClientOverviewData(todayCustomer, todaySeaCustomer, todayFollowUp, todayContract);
                }
            }

            @Override
            public void onGetClientOverviewDataFailure(int code, String errMsg) {
                if (mView != null) {
                    mView.onGetClientOverviewDataFailure(code, errMsg);
                }
            }
        });
    }
}
