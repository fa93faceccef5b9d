/*
 * Connects the contract detail screen to three services: fetching one contract, requesting its
 * cancellation and deleting it. The constructor stores the view and creates one instance of each
 * service, so every request made through the same presenter reuses them. Each public method passes
 * the contract id to its service with an anonymous callback. That callback forwards the outcome
 * unchanged to the view, either the success result or the failure code and message. The presenter
 * keeps no state between calls and does not order or queue requests.
 */
package com.zalnovia.com.main.home.client.contract.detail.presenter;

import com.zalnovia.com.common.bean.Contract;
import com.zalnovia.com.main.home.client.contract.detail.IContractDetailView;
import com.zalnovia.com.main.home.client.contract.detail.model.CancelContractService;
import com.zalnovia.com.main.home.client.contract.detail.model.DeleteContractService;
import com.zalnovia.com.main.home.client.contract.detail.model.GetContractDetailService;

/**
 * 合同详情Presenter
 */

public class ContractDetailPresenter {

    private IContractDetailView mView;

    private GetContractDetailService mDetailService;
    private CancelContractService mCancelService;
    private DeleteContractService mDeleteService;

    public ContractDetailPresenter(IContractDetailView view) {
        mView = view;

        mDetailService = new GetContractDetailService();
        mCancelService = new CancelContractService();
        mDeleteService = new DeleteContractService();
    }

    /**
     * 获取合同详情
     */
    public void requestContractDetail(String contractId) {
        mDetailService.requestContractDetail(contractId, new GetContractDetailService.Callback() {

            @Override
            public void onGetContractDetail(Contract contract) {
                // The flag passed with the fetched contract is always true on this path.
                mView.onGetContractDetail(contract, true);
            }

            @Override
            public void onGetContractDetailFailure(int code, String message) {
                mView.onGetContractDetailFailure(code, message);
            }
        });
    }

    /**
     * 申请作废合同
     */
    public void cancelContract(String contractId) {
        mCancelService.cancelContract(contractId, new CancelContractService.Callback() {
            @Override
            public void onCancelContractSuccess() {
                mView.onCancelContractSuccess();
            }

            @Override
            public void onCancelContractFailure(int code, String message) {
                mView.onCancelContractFailure(code, message);
            }
        });
    }

    /**
     * 删除合同
     */
    public void deleteContract(String contractId) {
        mDeleteService.deleteContract(contractId, new DeleteContractService.Callback() {
            @Override
            public void onDeleteContractSuccess() {
                mView.onDeleteContractSuccess();
            }

            @Override
            public void onDeleteContractFailure(int code, String message) {
                mView.onDeleteContractFailure(code, message);
            }
        });
    }
}
