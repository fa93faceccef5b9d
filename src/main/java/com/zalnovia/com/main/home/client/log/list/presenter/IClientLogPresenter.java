/*
 * Contract for either reloading client logs from the first page or appending the next page.
 */
package com.zalnovia.com.main.home.client.log.list.presenter;

import com.zalnovia.com.main.home.client.log.list.bean.ClientLogQueryParam;

public interface IClientLogPresenter {
    void reloadLogs(ClientLogQueryParam queryParam);
    void loadMoreLogs(ClientLogQueryParam queryParam);
}
