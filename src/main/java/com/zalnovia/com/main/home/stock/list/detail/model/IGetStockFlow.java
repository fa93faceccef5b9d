/*
 * Contract for fetching a SKU's stock flow bills, with an overload that takes an extra int type;
 * the nested Callback receives either the parsed bills or an error code and message.
 */
package com.zalnovia.com.main.home.stock.list.detail.model;

import com.zalnovia.com.main.home.stock.list.detail.bean.StockFlowBill;

import java.util.List;

public interface IGetStockFlow {
	
	public void requestStockFlowBills(String skuId, Callback callback);
	public void requestStockFlowBills(String skuId, int type, Callback callback);
	
	public static interface Callback {
		public void onGetFlowBills(List<StockFlowBill> bills);
		public void onGetFlowBillsFailure(int errcode, String errmsg);
	}
}
