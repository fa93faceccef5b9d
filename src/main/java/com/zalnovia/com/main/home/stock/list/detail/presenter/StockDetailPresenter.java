/*
 * Connects the stock detail view to its two data services. Each request method calls the matching
 * service and forwards its success or failure straight to the view, one view method per outcome.
 * The services are created in the constructor and the view is held for the presenter's lifetime;
 * results pass through without being cached or changed.
 */
package com.zalnovia.com.main.home.stock.list.detail.presenter;

import com.zalnovia.com.main.home.stock.list.detail.bean.StockDistributionItem;
import com.zalnovia.com.main.home.stock.list.detail.bean.StockFlowBill;
import com.zalnovia.com.main.home.stock.list.detail.model.GetStockDistributionService;
import com.zalnovia.com.main.home.stock.list.detail.model.GetStockFlowService;
import com.zalnovia.com.main.home.stock.list.detail.model.IGetStockDistribution;
import com.zalnovia.com.main.home.stock.list.detail.model.IGetStockFlow;
import com.zalnovia.com.main.home.stock.list.detail.view.IStockDetailView;

import java.util.List;

public class StockDetailPresenter implements IStockDetailPresenter {

	private IStockDetailView mView;
	private IGetStockFlow mGetStockFlowService;
	private IGetStockDistribution mGetStockDistributionService;

	/**
	 * The view must be non-null, since every callback calls it without a check.
	 */
	public StockDetailPresenter(IStockDetailView view) {
		mView = view;
		mGetStockFlowService = new GetStockFlowService();
		mGetStockDistributionService = new GetStockDistributionService();
	}
	
	@Override
	public void requestStockFlowBills(String skuId) {
		// Uses the overload without a type, so the request carries only the SKU id.
		mGetStockFlowService.requestStockFlowBills(skuId, new IGetStockFlow.Callback() {
			@Override
			public void onGetFlowBills(List<StockFlowBill> bills) {
				mView.onGetFlowBills(bills);
			}

			@Override
			public void onGetFlowBillsFailure(int errcode, String errmsg) {
				mView.onGetFlowBillsFailure(errcode, errmsg);
			}
		});
	}

	@Override
	public void requestStockDistribution(String productId, String skuId) {
		mGetStockDistributionService.requestStockDistribution(productId, skuId, new IGetStockDistribution.Callback() {
			@Override
			public void onGetDistributionItems(List<StockDistributionItem> items) {
				mView.onGetDistributionItems(items);
			}

			@Override
			public void onGetDistributionItemsFailure(int errcode, String errmsg) {
				mView.onGetDistributionItemsFailure(errcode, errmsg);
			}
		});	
	}
}
