package com.zalnovia.com.main.home.client.contract.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalnovia.com.main.home.client.contract.list.view.IContractView;

/**
 * Reloads the contract lists when a contract is created, edited, deleted or cancelled.
 */
public class ContractReceiver extends BroadcastReceiver {

    private IContractView mView;

    /**
     * Leaves mView null, so received broadcasts then change nothing.
     */
    public ContractReceiver() {}

    public ContractReceiver(IContractView view) {
        mView = view;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Constants are compared first, so a null action matches none of them.
        if ("CREATE_CONTRACT_BROADCAST".equals(action) ||
                "EDIT_CONTRACT_BROADCAST".equals(action) ||
                "DELETE_CONTRACT_BROADCAST".equals(action) ||
                "CANCEL_CONTRACT_BROADCAST".equals(action)) {
            if (mView != null)
                mView.reloadAllContracts();
        }
    }
}
