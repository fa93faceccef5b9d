/*
 * Loads contract lists for four tabs (all, executing, about to expire, expired) and keeps a
 * separate accumulated list for each. A reload asks for page 1, and a load-more works out the next
 * page from how many items that tab already holds. The reply replaces the tab's list on page 1 and
 * is appended otherwise. The whole list then goes to the matching IContractView method with a flag
 * saying whether the tab is complete. Failures go to the matching per-tab failure method.
 */
package com.zalnovia.com.main.home.client.contract.list.presenter;

import com.zalnovia.com.common.bean.Contract;
import com.zalnovia.com.main.home.client.contract.list.model.GetContractService;
import com.zalnovia.com.main.home.client.contract.list.model.IGetContract;
import com.zalnovia.com.main.home.client.contract.list.view.IContractView;

import java.util.ArrayList;
import java.util.List;

public class ContractPresenter implements IContractPresenter {
    /**
     * Page size for every request and the divisor used to work out the next page number.
     */
    private final int REQUEST_NUMBER = 10;
    /**
     * A tab constant is also passed to the service as its index argument, which is sent as
     * activeIdx.
     */
    private final int REQUEST_TYPE_ALL_CONTRACT = 0;
    private final int REQUEST_TYPE_EXECUTING_CONTRACT = 1;
    private final int REQUEST_TYPE_BE_EXPIRED_CONTRACT = 2;
    private final int REQUEST_TYPE_EXPIRED_CONTRACT = 3;

    private IGetContract mService;
    private IContractView mView;

    /**
     * One accumulated list per tab; the same list object is handed to the view on each update
     * rather than a copy.
     */
    private List<Contract> mAllContracts;
    private List<Contract> mExecutingContracts;
    private List<Contract> mBeExpiredContracts;
    private List<Contract> mExpiredContracts;

    public ContractPresenter(IContractView view) {
        mView = view;
        mService = new GetContractService();

        mAllContracts = new ArrayList<>();
        mExecutingContracts = new ArrayList<>();
        mBeExpiredContracts = new ArrayList<>();
        mExpiredContracts = new ArrayList<>();
    }

    @Override
    public void reloadAllContracts(int status, String type) {
        requestContracts(REQUEST_TYPE_ALL_CONTRACT, status, type, 1);
    }

    @Override
    public void loadMoreAllContracts(int status, String type) {
        // The next page is the number of pages already held plus one; for example, 20 cached items
        // give ceil(20 / 10.0) + 1 = 3.
        requestContracts(REQUEST_TYPE_ALL_CONTRACT, status, type, (int) (Math.ceil(mAllContracts.size() / (double) REQUEST_NUMBER) + 1));
    }

    @Override
    public void reloadExecutingContracts(int status, String type) {
        requestContracts(REQUEST_TYPE_EXECUTING_CONTRACT, status, type, 1);
    }

    @Override
    public void loadMoreExecutingContracts(int status, String type) {
        requestContracts(REQUEST_TYPE_EXECUTING_CONTRACT, status, type, (int) (Math.ceil(mExecutingContracts.size() / (double) REQUEST_NUMBER) + 1));
    }

    @Override
    public void reloadBeExpiredContracts(int status, String type) {
        requestContracts(REQUEST_TYPE_BE_EXPIRED_CONTRACT, status, type, 1);
    }

    @Override
    public void loadMoreBeExpiredContracts(int status, String type) {
        requestContracts(REQUEST_TYPE_BE_EXPIRED_CONTRACT, status, type, (int) (Math.ceil(mBeExpiredContracts.size() / (double) REQUEST_NUMBER) + 1));
    }

    @Override
    public void reloadExpiredContracts(int status, String type) {
        requestContracts(REQUEST_TYPE_EXPIRED_CONTRACT, status, type, 1);
    }

    @Override
    public void loadMoreExpiredContracts(int status, String type) {
        requestContracts(REQUEST_TYPE_EXPIRED_CONTRACT, status, type, (int) (Math.ceil(mExpiredContracts.size() / (double) REQUEST_NUMBER) + 1));
    }

    private void requestContracts(final int requestType, int status, String type, final int page) {
        // customerId is null here, so results are not narrowed to one customer.
        mService.requestContracts(requestType, type, null, status, page, REQUEST_NUMBER, new IGetContract.Callback() {
            @Override
            public void onGetContracts(List<Contract> contracts, int page, int all, int executing, int beExpired, int expired, int finish) {
                // Picks the cache by tab; any type other than the first three falls through to the
                // expired list.
                List<Contract> cache = null;
                if (requestType == REQUEST_TYPE_ALL_CONTRACT) {
                    cache = mAllContracts;
                } else if (requestType == REQUEST_TYPE_EXECUTING_CONTRACT) {
                    cache = mExecutingContracts;
                } else if (requestType == REQUEST_TYPE_BE_EXPIRED_CONTRACT) {
                    cache = mBeExpiredContracts;
                } else {
                    cache = mExpiredContracts;
                }

                // Page 1 means a reload, so old items are dropped before the new ones are added;
                // later pages append.
                if (page == 1) {
                    cache.clear();
                }
                cache.addAll(contracts);

                if (requestType == REQUEST_TYPE_ALL_CONTRACT) {
                    // With no view attached the data is still cached but no one is told.
                    if (mView != null) {
                        // The list counts as finished once the cache holds at least the server
                        // total for this tab; with all = 23, pages of 10, 10 and 3 leave 23 cached
                        // and the flag turns true.
                        mView.onGetAllContracts(cache, page, all, executing, beExpired, expired ,finish, cache.size() >= all);
                    }
                } else if (requestType == REQUEST_TYPE_EXECUTING_CONTRACT) {
                    if (mView != null) {
                        mView.onGetExecutingContracts(cache, page, all, executing, beExpired, expired ,finish, cache.size() >= executing);
                    }
                } else if (requestType == REQUEST_TYPE_BE_EXPIRED_CONTRACT) {
                    if (mView != null) {
                        mView.onGetBeExpiredContracts(cache, page, all, executing, beExpired, expired ,finish, cache.size() >= beExpired);
                    }
                } else {
                    if (mView != null) {
                        mView.onGetExpiredContracts(cache, page, all, executing, beExpired, expired ,finish, cache.size() >= expired);
                    }
                }
            }

            @Override
            public void onGetContractsFailure(int code, String message) {
                // A failure leaves the caches untouched and is routed by the same tab test as a
                // success.
                if (requestType == REQUEST_TYPE_ALL_CONTRACT) {
                    if (mView != null) {
                        mView.onGetAllContractsFailure(code, message);
                    }
                } else if (requestType == REQUEST_TYPE_EXECUTING_CONTRACT) {
                    if (mView != null) {
                        mView.onGetExecutingContractsFailure(code, message);
                    }
                } else if (requestType == REQUEST_TYPE_BE_EXPIRED_CONTRACT) {
                    if (mView != null) {
                        mView.onGetBeExpiredContractsFailure(code, message);
                    }
                } else {
                    if (mView != null) {
                        mView.onGetExpiredContractsFailure(code, message);
                    }
                }
            }
        });
    }
}
