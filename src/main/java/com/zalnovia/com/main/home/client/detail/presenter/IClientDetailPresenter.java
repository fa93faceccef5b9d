/*
 * Declares what the client detail screen can ask of its presenter: six fetches keyed by client id,
 * two deletions and five ownership changes, on top of the base presenter contract.
 */
package com.zalnovia.com.main.home.client.detail.presenter;

import com.zalnovia.com.base.presenter.IBasePresenter;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.main.home.client.detail.bean.ClientLog;

import java.util.List;

public interface IClientDetailPresenter extends IBasePresenter {
    void requestClientDetail(String clientId);
    void requestClientTasks(String clientId);
    void requestClientLogs(String clientId);
    void requestClientDevices(String clientId);
    void requestClientContacts(String clientId);
    void requestClientReminders(String clientId);
    /**
     * Takes the log itself as well as the client id, so the implementation can report back which
     * entry the result concerns.
     */
    void deleteClientLog(ClientLog log, String clientId);
    void deleteClient(String clientId);
    void assignClient(String clientId, int userId);
    void carryClient(String clientId);
    void updateClientPrincipal(String clientId, int userId);
    void updateClientHelper(String clientId, List<User> helpers);
    void moveToSea(String clientId);
}
