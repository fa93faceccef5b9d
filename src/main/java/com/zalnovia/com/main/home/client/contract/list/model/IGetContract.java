/*
 * Contract-fetching operations used by the presenter: a filtered paged request and a key search.
 * Both answer asynchronously through Callback with the page's contracts and the total count for
 * each status.
 */
package com.zalnovia.com.main.home.client.contract.list.model;

import com.zalnovia.com.common.bean.Contract;

import java.util.List;

public interface IGetContract {
    void requestContracts(int index, String type, String customerId, int status, int page, int limit, final Callback callback);
    void searchContract(String key, Callback callback);
    interface Callback {
        void onGetContracts(List<Contract> contracts, int page, int all, int executing, int beExpired, int expired, int finish);
        void onGetContractsFailure(int code, String message);
    }
}
