/*
 * Connects the repair-code screen's view to two services: one checks a code against a device, the
 * other binds the code to it. Each presenter method passes the device id and code to one service
 * with an anonymous callback, and that callback turns the service's answer into calls on the view.
 * The constructor creates both services. No state is kept between calls, so the two operations can
 * be called in any order.
 */
package com.zalnovia.com.main.home.device.bindrepaircode.presenter;

import com.zalnovia.com.main.home.device.bindrepaircode.model.BindRepairCodeService;
import com.zalnovia.com.main.home.device.bindrepaircode.model.CheckRepairCodeService;
import com.zalnovia.com.main.home.device.bindrepaircode.model.IBindRepairCode;
import com.zalnovia.com.main.home.device.bindrepaircode.model.ICheckRepairCode;
import com.zalnovia.com.main.home.device.bindrepaircode.view.IBindRepairCodeView;

public class BindRepairCodePresenter implements IBindRepairCodePresenter {
    private ICheckRepairCode mCheckService;
    private IBindRepairCode mBindService;
    private IBindRepairCodeView mView;

    public BindRepairCodePresenter(IBindRepairCodeView view) {
        mView = view;
        mCheckService = new CheckRepairCodeService();
        mBindService = new BindRepairCodeService();
    }

    @Override
    public void checkRepairCode(String deviceId, String repairCode) {
        // The check result arrives as an int status, which this callback maps onto one of three
        // view methods.
        mCheckService.checkRepairCode(deviceId, repairCode, new ICheckRepairCode.Callback() {
            @Override
            public void onCheckRepairCodeResult(int result) {
                // 0: available, 1: code does not exist, 2: already bound
                if (result == 0) {
                    mView.onBindRepairCodeSuccess();
                } else if (result == 1) {
                    // Status 1 reaches the view as a failure with status code 0 and a fixed
                    // message, not with a code from the service.
                    mView.onBindRepairCodeFailure(0, "报修码编码不存在，请先在一键报修中生成报修码");
                } else if (result == 2) {
                    // Any status other than 0, 1 or 2 calls no view method.
                    mView.repairCodeBound();
                }
            }
        });
    }

    @Override
    public void bindRepairCode(String deviceId, String repairCode) {
        // Success and failure are forwarded unchanged, including the service's status code and
        // message.
        mBindService.bindRepairCode(deviceId, repairCode, new IBindRepairCode.Callback() {
            @Override
            public void onBindRepairCodeSuccess() {
                mView.onBindRepairCodeSuccess();
            }

            @Override
            public void onBindRepairCodeFailure(int statusCode, String message) {
                mView.onBindRepairCodeFailure(statusCode, message);
            }
        });
    }
}
