/*
 * Operations a contract list screen calls on its presenter: for each of the four tabs, a reload
 * from the first page and a load of the next page. Each takes a status and a type filter.
 */
package com.zalnovia.com.main.home.client.contract.list.presenter;

public interface IContractPresenter {
    void reloadAllContracts(int status, String type);
    void loadMoreAllContracts(int status, String type);

    void reloadExecutingContracts(int status, String type);
    void loadMoreExecutingContracts(int status, String type);

    void reloadBeExpiredContracts(int status, String type);
    void loadMoreBeExpiredContracts(int status, String type);

    void reloadExpiredContracts(int status, String type);
    void loadMoreExpiredContracts(int status, String type);
}
