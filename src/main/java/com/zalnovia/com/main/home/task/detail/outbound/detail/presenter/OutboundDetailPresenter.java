/*
 * Connects the detail screen to the bill service. It forwards a bill id to the service and relays
 * the bill or the error back to the view. It does not switch threads, so the view must handle
 * whichever thread the callback arrives on.
 */
package com.zalnovia.com.main.home.task.detail.outbound.detail.presenter;

import com.zalnovia.com.main.home.stock.bill.list.bean.StorehouseBill;
import com.zalnovia.com.main.home.task.detail.outbound.detail.model.GetOutboundDetailService;
import com.zalnovia.com.main.home.task.detail.outbound.detail.model.IGetOutboundDetail;
import com.zalnovia.com.main.home.task.detail.outbound.detail.view.IOutboundDetailView;

public class OutboundDetailPresenter implements IOutboundDetailPresenter {
    private IOutboundDetailView mView;
    private IGetOutboundDetail mGetOutboundDetailService;

    public OutboundDetailPresenter(IOutboundDetailView view) {
        mView = view;
        // Creates its own service, so the view only needs to pass itself.
        mGetOutboundDetailService = new GetOutboundDetailService();
    }

    @Override
    public void requestDetail(String billId) {
        mGetOutboundDetailService.requestDetail(billId, new IGetOutboundDetail.Callback() {
            @Override
            public void onGetBillDetail(StorehouseBill bill) {
                // Results are dropped when no view was given.
                if (mView != null) {
                    mView.onGetBillDetail(bill);
                }
            }

            @Override
            public void onGetBillDetailFailure(int errorCode, String message) {
                if (mView != null) {
                    mView.onGetBillDetailFailure(errorCode, message);
                }
            }
        });
    }
}
