/*
 * Fetches stock flow bills for one goods number on behalf of the detail view. The presenter reads
 * the logged-in user's id and creates its own stock flow service. It hands the id and the goods
 * number to that service. It then passes the service's success or failure callback to the view
 * unchanged, on whatever thread the service calls it.
 */
package com.zalnovia.com.main.home.mygoods.list.detail.presenter;

import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.main.home.mygoods.list.detail.view.IMyGoodsDetailView;
import com.zalnovia.com.main.home.stock.list.detail.bean.StockFlowBill;
import com.zalnovia.com.main.home.stock.list.detail.model.GetStockFlowService;
import com.zalnovia.com.main.home.stock.list.detail.model.IGetStockFlow;

import java.util.List;

public class MyGoodsDetailPresenter implements IMyGoodsDetailPresenter{

    private IMyGoodsDetailView mView;
    private IGetStockFlow mGetStockFlowService;

    public MyGoodsDetailPresenter(IMyGoodsDetailView mView) {
        this.mView = mView;
        mGetStockFlowService = new GetStockFlowService();
    }

    @Override
    public void requestStockFlowBills(String goodsNumber) {

        // The user is looked up on each request, so a login change between requests is picked up.
        User user = DataHandler.getInstance().getUserDataHandler().getLoginUser().getUser();
        mGetStockFlowService.requestStockFlowBills(goodsNumber, user.getUserId(), new IGetStockFlow.Callback() {
            @Override
            public void onGetFlowBills(List<StockFlowBill> bills) {
                mView.onGetFlowBills(bills);
            }

            @Override
            public void onGetFlowBillsFailure(int errorCode, String errorMsg) {
                mView.onGetFlowBillsFailure(errorCode, errorMsg);
            }
        });
    }
}
