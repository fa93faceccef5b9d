package com.zalnovia.com.main.home.client.picker.view;

import com.zalnovia.com.common.bean.Client;

import java.util.List;

/**
 * The client picker's list. clients is every client loaded so far; finished is true once all are
 * loaded. May be called off the UI thread.
 */
public interface IClientPickerView {

    void onGetClients(List<Client> clients, int page, boolean finished);

    /**
     * Called instead of onGetClients when a request fails.
     */
    void onGetClientsFailure(int code, String errMsg);
}
