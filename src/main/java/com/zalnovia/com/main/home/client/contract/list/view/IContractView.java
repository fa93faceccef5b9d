package com.zalnovia.com.main.home.client.contract.list.view;

import com.zalnovia.com.common.bean.Contract;

import java.util.List;

/**
 * The contract list with its four tabs. Every result carries the whole set's counts (all,
 * executing, about to expire, expired, finished) so each tab's number can be shown. Results may
 * arrive off the UI thread.
 */
public interface IContractView {

    /**
     * Reloads all four tabs (also run on contract broadcasts).
     */
    void reloadAllContracts();

    /**
     * The five counts describe the whole set, not this page. Every tab's result repeats them.
     */
    void onGetAllContracts(List<Contract> contracts, int page, int allNumber, int executingNumber, int beExpiredNumber, int expiredNumber, int finishNumber, boolean finished);

    void onGetAllContractsFailure(int statusCode, String message);

    void onGetExecutingContracts(List<Contract> contracts, int page, int allNumber, int executingNumber, int beExpiredNumber, int expiredNumber, int finishNumber, boolean finished);

    void onGetExecutingContractsFailure(int statusCode, String message);

    void onGetBeExpiredContracts(List<Contract> contracts, int page, int allNumber, int executingNumber, int beExpiredNumber, int expiredNumber, int finishNumber, boolean finished);

    void onGetBeExpiredContractsFailure(int statusCode, String message);

    /**
     * finishNumber travels with every result, and this interface declares no list callback for
     * finished contracts.
     */
    void onGetExpiredContracts(List<Contract> contracts, int page, int allNumber, int executingNumber, int beExpiredNumber, int expiredNumber, int finishNumber, boolean finished);

    void onGetExpiredContractsFailure(int statusCode, String message);
}
