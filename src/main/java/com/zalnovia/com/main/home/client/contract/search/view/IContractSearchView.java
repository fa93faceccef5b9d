/*
 * Receives a contract search's results, or its failure status and message, from the presenter.
 */
package com.zalnovia.com.main.home.client.contract.search.view;

import com.zalnovia.com.common.bean.Contract;

import java.util.List;

public interface IContractSearchView {

    void onGetContracts(List<Contract> contracts);

    void onGetContractsFailure(int status, String errMsg);
}
