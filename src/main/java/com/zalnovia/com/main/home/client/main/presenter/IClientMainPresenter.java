/*
 * Actions the client home view can trigger; results arrive later through IClientMainView.
 */
package com.zalnovia.com.main.home.client.main.presenter;

public interface IClientMainPresenter {
    void requestClientOverviewData();
}
