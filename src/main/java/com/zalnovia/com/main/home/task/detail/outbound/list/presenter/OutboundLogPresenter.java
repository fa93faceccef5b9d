/*
 * Connects an outbound-log view to the model. requestLogs asks the model for bills by external id
 * and forwards either the list or the error to the view unchanged. The presenter builds its own
 * GetOutboundLogsService, so the model cannot be swapped in from outside.
 */
package com.zalnovia.com.main.home.task.detail.outbound.list.presenter;

import com.zalnovia.com.main.home.stock.bill.list.bean.StorehouseBill;
import com.zalnovia.com.main.home.task.detail.outbound.list.model.GetOutboundLogsService;
import com.zalnovia.com.main.home.task.detail.outbound.list.model.IGetOutboundLogs;
import com.zalnovia.com.main.home.task.detail.outbound.list.view.IOutboundLogView;

import java.util.List;

public class OutboundLogPresenter implements IOutboundLogPresenter {

    /**
     * Held for the presenter's whole lifetime; if it is null, results and errors are dropped
     * without notice.
     */
    private IOutboundLogView mView;
    private IGetOutboundLogs mGetOutboundLogsService;

    public OutboundLogPresenter(IOutboundLogView view) {
        mView = view;
        mGetOutboundLogsService = new GetOutboundLogsService();
    }

    @Override
    public void requestLogs(String extId) {
        mGetOutboundLogsService.requestLogs(extId, new IGetOutboundLogs.Callback() {
            @Override
            public void onGetOutboundLogs(List<StorehouseBill> res) {
                if(mView != null) {
                    mView.onGetOutboundLogs(res);
                }
            }

            @Override
            public void onGetOutboundLogsFailure(int errorCode, String errorMessage) {
                if(mView != null) {
                    mView.onGetOutboundLogsFailure(errorCode, errorMessage);
                }
            }
        });
    }
}
