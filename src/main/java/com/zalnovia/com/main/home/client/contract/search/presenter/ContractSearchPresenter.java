/*
 * Runs a contract keyword search through GetContractService and passes the result or the failure
 * to the view. Each successful search clears and refills one list owned by the presenter, and the
 * view receives that same list object on every success.
 */
package com.zalnovia.com.main.home.client.contract.search.presenter;

import com.zalnovia.com.common.bean.Contract;
import com.zalnovia.com.main.home.client.contract.list.model.GetContractService;
import com.zalnovia.com.main.home.client.contract.list.model.IGetContract;
import com.zalnovia.com.main.home.client.contract.search.view.IContractSearchView;

import java.util.ArrayList;
import java.util.List;

public class ContractSearchPresenter {

    private IContractSearchView mView;
    private IGetContract mService;
    /**
     * Cleared and refilled on each successful search rather than replaced, so every onGetContracts
     * call to the view passes this one object.
     */
    private List<Contract> mContracts;

    public ContractSearchPresenter(IContractSearchView mView) {
        this.mView = mView;
        mContracts = new ArrayList<>();
        mService = new GetContractService();
    }

    public void searchContracts(String keyword){
        mService.searchContract(keyword, new IGetContract.Callback() {
            // Only the contracts are used; the page and count arguments are ignored.
            @Override
            public void onGetContracts(List<Contract> contracts, int page, int all, int executing, int beExpired, int expired, int finish) {

                mContracts.clear();
                mContracts.addAll(contracts);
                mView.onGetContracts(mContracts);
            }

            @Override
            public void onGetContractsFailure(int code, String errMsg) {
                mView.onGetContractsFailure(code,errMsg);
            }
        });
    }
}
