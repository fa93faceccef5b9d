/*
 * Pages through all clients for the client picker and keeps the accumulated list. reloadClients
 * asks for page 1, and that page clears the list when it arrives. loadMoreClients derives the next
 * page from how many clients are already held. Each response is appended, and the view receives
 * the whole list plus whether its size now equals the server's total.
 */
package com.zalnovia.com.main.home.client.picker.presenter;

import com.zalnovia.com.common.bean.Client;
import com.zalnovia.com.main.home.client.list.model.GetClientService;
import com.zalnovia.com.main.home.client.list.model.IGetClient;
import com.zalnovia.com.main.home.client.picker.view.IClientPickerView;

import java.util.ArrayList;
import java.util.List;

public class ClientPickerPresenter implements IClientPickerPresenter {

    /**
     * Page size used by both reload and load-more.
     */
    private final int REQUEST_NUMBER = 10;

    private List<Client> mClients;
    private IClientPickerView mView;
    private IGetClient mGetClientService;

    public ClientPickerPresenter(IClientPickerView view) {
        mView = view;
        mClients = new ArrayList<>();
        mGetClientService = new GetClientService();
    }

    @Override
    public void reloadClients() {
        // get new.
        requestClients(1, REQUEST_NUMBER);
    }

    @Override
    public void loadMoreClients() {
        // The next page is ceil(held / 10) + 1. For example, 0 held gives page 1, 20 held gives
        // page 3, and 25 held gives ceil(2.5) + 1 = 4.
        int nextPage = (int) (Math.ceil(mClients.size() / (REQUEST_NUMBER * 1.0d) ) + 1);
        requestClients(nextPage, REQUEST_NUMBER);
    }

    private void requestClients(int page, int pageSize) {
        mGetClientService.requestClients(null, null, null,
                null, null, 0, 0, page, pageSize, false,
                new IGetClient.Callback() {
                    @Override
                    public void onGetClients(List<Client> clients, int page, int totalCount) {
                        // The page number reported in the response decides whether to clear, so a
                        // page-1 reply replaces the list and any later page appends to it.
                        if (page == 1) mClients.clear();
                        mClients.addAll(clients);
                        // True only on an exact match, for example 30 held with a total of 30.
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
