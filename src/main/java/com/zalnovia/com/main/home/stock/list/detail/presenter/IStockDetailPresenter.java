/*
 * Actions the stock detail screen asks of its presenter: loading flow bills and loading the
 * distribution.
 */
package com.zalnovia.com.main.home.stock.list.detail.presenter;

public interface IStockDetailPresenter {
	public void requestStockFlowBills(String skuId);
	public void requestStockDistribution(String productId, String skuId);
}
