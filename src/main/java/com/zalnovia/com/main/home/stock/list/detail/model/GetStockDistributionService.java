/*
 * Fetches the stock distribution of one product SKU. The product and SKU ids go into a JSON body,
 * HTTPMgr sends it to the skuStock endpoint, and the reply's JSON array is turned into
 * StockDistributionItem objects that are handed to the caller's callback. Success and failure each
 * reach the callback, and a null callback just drops the result.
 */
package com.zalnovia.com.main.home.stock.list.detail.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.main.home.stock.list.detail.bean.StockDistributionItem;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

import java.util.ArrayList;
import java.util.List;

public class GetStockDistributionService implements IGetStockDistribution {
	@Override
	public void requestStockDistribution(String productId, String skuId, final Callback callback) {
		JSONObject params = new JSONObject();
		params.put("product_id", productId);
		params.put("sku_id", skuId);
		
		HTTPRequest request = new HTTPRequest.Builder()
				.params(params)
				.url("https://service.example/api/app/internal/mall/product/skuStock")
				.build();
		HTTPMgr.sendRequest(request, new HTTPCallback<JSONArray>() {
			@Override
			public void success(JSONArray data, int errcode) {
				List<StockDistributionItem> items = handleData(data);
				if (callback != null) {
					callback.onGetDistributionItems(items);
				}
			}

			@Override
			public void failure(int code, String msg) {
				if (callback != null) {
					callback.onGetDistributionItemsFailure(code, msg);
				}
			}
		});
	}
	
	/**
	 * Maps each array element to a StockDistributionItem, keeping the order; an empty array gives
	 * an empty list. Every element must be a JSON object, or the cast throws.
	 */
	private List<StockDistributionItem> handleData(JSONArray jsonArray) {
		List<StockDistributionItem> StockDistributionItems = new ArrayList<>();
		for (int i = 0; i < jsonArray.size(); i++) {
			StockDistributionItem item = JSONObject.toJavaObject((JSONObject) jsonArray.get(i),
					StockDistributionItem.class);
			StockDistributionItems.add(item);
		}
		return StockDistributionItems;
	}
}
