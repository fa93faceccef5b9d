/*
 * Callbacks a contract detail screen receives: the loaded contract and whether it came from the
 * network, plus the outcome of loading, cancelling and deleting, with code and message.
 */
package com.zalnovia.com.main.home.client.contract.detail;

import com.zalnovia.com.common.bean.Contract;

public interface IContractDetailView {
    void onGetContractDetail(Contract contract, boolean isNetwork);
    void onGetContractDetailFailure(int code, String message);
    void onCancelContractSuccess();
    void onCancelContractFailure(int code, String message);
    void onDeleteContractSuccess();
    void onDeleteContractFailure(int code, String message);
}
