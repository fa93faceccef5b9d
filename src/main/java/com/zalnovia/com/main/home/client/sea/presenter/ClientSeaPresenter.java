/*
 * Presenter for the customer sea screen; it adds carry and assign actions to the client-list
 * behaviour inherited from ClientPresenter. That superclass also supplies reloadClients and
 * loadMoreClients, which this class does not declare. Actions go to a HandleClientService created
 * in the constructor. One shared handleCallback relays each result to the view as an
 * IClientSeaView.
 */
package com.zalnovia.com.main.home.client.sea.presenter;

import com.zalnovia.com.main.home.client.list.presenter.ClientPresenter;
import com.zalnovia.com.main.home.client.sea.model.HandleClientService;
import com.zalnovia.com.main.home.client.sea.model.IHandleClient;
import com.zalnovia.com.main.home.client.sea.view.IClientSeaView;

/**
 * 客户公海的 presenter
 */
public class ClientSeaPresenter extends ClientPresenter implements IClientSeaPresenter {

    private IHandleClient mHandleService;

    // 客户处理的回调
    private IHandleClient.Callback handleCallback = new IHandleClient.Callback() {

        @Override
        public void onCarryClientSuccess() {
            // Each relay casts mView to IClientSeaView, which holds as long as it is the view
            // given to the constructor, and skips delivery when mView is null.
            if (mView != null) {
                ((IClientSeaView)mView).onCarryClientSuccess();
            }
        }

        @Override
        public void onCarryClientFailure(int response, String message) {
            if (mView != null) {
                ((IClientSeaView)mView).onCarryClientFailure(response, message);
            }
        }

        @Override
        public void onAssignClientSuccess() {
            if (mView != null) {
                ((IClientSeaView)mView).onAssignClientSuccess();
            }
        }

        @Override
        public void onAssignClientFailure(int response, String message) {
            if (mView != null) {
                ((IClientSeaView)mView).onAssignClientFailure(response, message);
            }
        }

        // This presenter calls only assignClient and carryClient, so its own requests never reach
        // the update callbacks.
        @Override
        public void onUpdateClientSuccess() {

        }

        @Override
        public void onUpdateClientFailure(int response, String message) {

        }
    };

    public ClientSeaPresenter(IClientSeaView view) {
        super(view);
        mHandleService = new HandleClientService();
    }

    /**
     * 处理客户
     * @param clientId  客户id
     * @param belongUid 新负责人 id
     */
    @Override
    public void assignClient(String clientId, int belongUid) {
        mHandleService.assignClient(clientId, belongUid, handleCallback);
    }

    /**
     * 提取客户
     * @param clientId 客户id
     */
    @Override
    public void carryClient(String clientId) {
        mHandleService.carryClient(clientId, handleCallback);
    }
}
