/*
 * Runs a keyword search for clients and reports the results to the search view. Results accumulate
 * in mClients: a page-1 response replaces them and any other page is appended. The view receives
 * the full list with a flag saying whether its size equals the server's total. Failures pass
 * through unchanged.
 */
package com.zalnovia.com.main.home.client.picker.presenter;

import com.zalnovia.com.common.bean.Client;
import com.zalnovia.com.main.home.client.list.model.GetClientService;
import com.zalnovia.com.main.home.client.list.model.IGetClient;
import com.zalnovia.com.main.home.client.picker.view.IClientPickerSearchView;

import java.util.ArrayList;
import java.util.List;

public class ClientPickerSearchPresenter implements IClientPickerSearchPresenter {

    private List<Client> mClients;
    private IClientPickerSearchView mView;
    private IGetClient mGetClientService;

    public ClientPickerSearchPresenter(IClientPickerSearchView view) {
        mView = view;
        mClients = new ArrayList<>();
        mGetClientService = new GetClientService();
    }

    @Override
    public void searchClients(String keyword) {
        // Each call sends one request with the keyword and no page argument, so the page is taken
        // from the response.
        mGetClientService.searchClients(keyword, false, new IGetClient.Callback() {
            @Override
            public void onGetClients(List<Client> clients, int page, int totalCount) {
                if (page == 1) mClients.clear();
                mClients.addAll(clients);
                boolean allLoaded = mClients.size() == totalCount;
                mView.onGetClients(mClients, page, allLoaded);
            }

            @Override
            public void onGetClientsFailure(int errCode, String errMsg) {
                mView.onGetClientsFailure(errCode, errMsg);
            }
        });
    }

    @Override
    public void detachView() {

    }
}
