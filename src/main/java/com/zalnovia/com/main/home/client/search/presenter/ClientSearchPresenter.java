/*
 * Runs a client keyword search through GetClientService and passes the outcome to the search view.
 * searchClients hands keyword and isClear straight to the service. The callback either refills the
 * presenter's own list and gives the received list to the view, or forwards the failure code and
 * message.
 */
package com.zalnovia.com.main.home.client.search.presenter;

import com.zalnovia.com.common.bean.Client;
import com.zalnovia.com.main.home.client.list.model.GetClientService;
import com.zalnovia.com.main.home.client.list.model.IGetClient;
import com.zalnovia.com.main.home.client.search.view.IClientSearchView;

import java.util.ArrayList;
import java.util.List;

public class ClientSearchPresenter implements IClientSearchPresenter {

    private IClientSearchView mView;
    private IGetClient mGetClientService;

    /**
     * Holds the latest result only: each successful callback empties it before adding, so earlier
     * responses are never merged in.
     */
    private List<Client> mClients;

    public ClientSearchPresenter(IClientSearchView view) {
        mView = view;
        mClients = new ArrayList<>();
        mGetClientService = new GetClientService();
    }

    @Override
    public void detachView() {

    }

    @Override
    public void searchClients(String keyword, boolean isClear) {
        mGetClientService.searchClients(keyword, isClear, new IGetClient.Callback() {
            @Override
            public void onGetClients(List<Client> clients, int page, int totalCount) {
                mClients.clear();
                mClients.addAll(clients);
                mView.onGetClients(clients);
            }

            @Override
            public void onGetClientsFailure(int code, String errMsg) {
                mView.onGetClientsFailure(code, errMsg);
            }
        });
    }
}
