package com.zalnovia.com.main.home.client.picker.view;

import com.zalnovia.com.common.bean.Client;

import java.util.List;

/**
 * Search results in the client picker. May be called off the UI thread.
 */
public interface IClientPickerSearchView {

    void onGetClients(List<Client> clients, int page, boolean finished);

    /**
     * Called instead of onGetClients when a search request fails.
     */
    void onGetClientsFailure(int code, String errMsg);
}
