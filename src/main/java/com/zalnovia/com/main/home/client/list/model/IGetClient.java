package com.zalnovia.com.main.home.client.list.model;

import com.zalnovia.com.common.bean.Client;

import java.util.List;

/**
 * Pages of clients, from the client list or from the sea, by filters or by a search keyword.
 */
public interface IGetClient {

    /**
     * Null or empty filters are not sent. filterType: 0 all, 1 mine, 2 created by me; sortType: 0
     * by creation time, 1 by follow-up time.
     */
    void requestClients(String startTime, String endTime, List<String> groupIds, List<String> tagIds,
                        List<String> statusIds, int filterType, int sortType, int page, int pageSize,
                        boolean isSea, Callback callback);

    /**
     * Clients whose name or phone holds the keyword, in one page.
     */
    void searchClients(String keyword, boolean isSea, Callback callback);

    /**
     * Results of a request come back here. GetClientService drops them when the callback is null.
     */
    interface Callback {
        /**
         * page repeats the page requested; totalCount is the number of clients of the whole query.
         */
        void onGetClients(List<Client> clients, int page, int totalCount);

        /**
         * code and errMsg are passed on as the HTTP layer reported them.
         */
        void onGetClientsFailure(int code, String errMsg);
    }
}
