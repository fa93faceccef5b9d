/*
 * Callbacks a client search screen receives: the clients found, or an error code with its message.
 */
package com.zalnovia.com.main.home.client.search.view;

import com.zalnovia.com.common.bean.Client;

import java.util.List;

public interface IClientSearchView {
    void onGetClients(List<Client> list);
    void onGetClientsFailure(int code, String errMsg);
}
