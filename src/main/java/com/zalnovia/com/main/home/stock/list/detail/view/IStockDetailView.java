/*
 * Callbacks the stock detail screen implements to receive flow bills and distribution items, or
 * the error code and message when either request fails.
 */
package com.zalnovia.com.main.home.stock.list.detail.view;

import com.zalnovia.com.main.home.stock.list.detail.bean.StockDistributionItem;
import com.zalnovia.com.main.home.stock.list.detail.bean.StockFlowBill;

import java.util.List;

public interface IStockDetailView {
	public void onGetFlowBills(List<StockFlowBill> bills);
	public void onGetFlowBillsFailure(int errcode, String errmsg);
	
	public void onGetDistributionItems(List<StockDistributionItem> items);
	public void onGetDistributionItemsFailure(int errcode, String errmsg);
}
