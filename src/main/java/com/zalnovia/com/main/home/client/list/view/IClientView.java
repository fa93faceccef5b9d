package com.zalnovia.com.main.home.client.list.view;

import com.zalnovia.com.common.bean.Client;

import java.util.List;

/**
 * The client list screen. Results may arrive off the UI thread.
 */
public interface IClientView {

    /**
     * Reloads the list from page 1 with the current query (also run on client broadcasts).
     */
    void loadAllClients();

    /**
     * clients is every client loaded so far; stopLoadMore is true once all of them are loaded.
     */
    void onGetClients(List<Client> clients, int page, int totalPage, boolean stopLoadMore);

    /**
     * Called instead of onGetClients when a page request fails.
     */
    void onGetClientsFailure(int errorCode, String errorMessage);
}
