/*
 * Fetches the stock in/out log of one SKU from the skuLog endpoint and hands it to a callback as
 * StockFlowBill objects. The request body always carries the SKU id, and carries a relateUId field
 * only for a positive type. On success, each bill without a storehouse name gets a fixed default
 * name before the list is passed on.
 */
package com.zalnovia.com.main.home.stock.list.detail.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.main.home.stock.list.detail.bean.StockFlowBill;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

import java.util.ArrayList;
import java.util.List;

public class GetStockFlowService implements IGetStockFlow {
	@Override
	public void requestStockFlowBills(String skuId, Callback callback) {
		// Type 0 leaves relateUId out, so the body carries only the SKU id.
		this.requestStockFlowBills(skuId, 0, callback);
	}

	@Override
	public void requestStockFlowBills(String skuId, int type, final Callback callback) {
		JSONObject params = new JSONObject();
		params.put("sku_id", skuId);
		// Zero or negative values are left out. For example, type 3 gives a body with sku_id plus
		// relateUId 3.
		if (type > 0) {
			params.put("relateUId", type);
		}
		
		HTTPRequest request = new HTTPRequest.Builder()
				.params(params)
				.url("https://service.example/api/app/internal/store/bill/inout/skuLog")
				.build();
		
		HTTPMgr.sendRequest(request, new HTTPCallback<JSONArray>() {
			@Override
			public void success(JSONArray data, int errcode) {
				List<StockFlowBill> bills = handleData(data);
				if (callback != null) {
					callback.onGetFlowBills(bills);
				}
			}

			@Override
			public void failure(int code, String msg) {
				if (callback != null) {
					callback.onGetFlowBillsFailure(code, msg);
				}
			}
		});
	}
	
	private List<StockFlowBill> handleData(JSONArray jsonArray) {
		List<StockFlowBill> StockFlowBills = new ArrayList<>();
		for (int i = 0; i < jsonArray.size(); i++) {
			StockFlowBill bill = JSONObject.toJavaObject((JSONObject) jsonArray.get(i),
					StockFlowBill.class);
			StockFlowBills.add(bill);
			if (TextUtils.isEmpty(bill.getStorehouseName())) {
				bill.setStorehouseName("我的备件库");
			}
		}
		return StockFlowBills;
	}
}
