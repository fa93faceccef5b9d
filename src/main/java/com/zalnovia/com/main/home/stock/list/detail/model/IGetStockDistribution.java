/*
 * Contract for fetching a SKU's stock distribution asynchronously; the nested Callback receives
 * either the parsed item list or an error code and message.
 */
package com.zalnovia.com.main.home.stock.list.detail.model;

import com.zalnovia.com.main.home.stock.list.detail.bean.StockDistributionItem;

import java.util.List;

public interface IGetStockDistribution {
	
	public void requestStockDistribution(String productId, String skuId, Callback callback);
	
	public static interface Callback {
		public void onGetDistributionItems(List<StockDistributionItem> items);
		public void onGetDistributionItemsFailure(int errcode, String errmsg);
	}
}
