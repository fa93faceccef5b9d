/*
 * Posts an order's fee details to the fee-URL endpoint and returns the payment URL from the
 * response through the callback. Items with zero money are left out of feeArr. Failures pass the
 * code and message through unchanged. A null callback silently discards either result.
 */
package com.zalnovia.com.main.home.task.detail.charge.onlinepay.model;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.main.person.proceeds.list.bean.ChargeItem;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

import java.util.ArrayList;
import java.util.List;

public class GetQRCodeService implements IGetQRCode {

	@Override
	public void requestQRCode(String orderId, boolean isPdtFee, List<ChargeItem> chargeItems, double timesMoney,
							  String note, final Callback callback) {
		JSONObject object = new JSONObject();
		object.put("orderId", orderId);
		object.put("isPdtFee", isPdtFee);
		object.put("note", note);
		object.put("timesMoney", timesMoney);

		List<JSONObject> arr = new ArrayList<>();
		for (ChargeItem item : chargeItems) {
			// A cleared row is skipped, so for amounts 30, 0 and -5 only two entries are sent,
			// with values 30 and -5.
			if (item.getMoney() != 0.0) {
				JSONObject obj = new JSONObject();
				obj.put("fee_id", item.getFeeId());
				obj.put("name", item.getName());
				obj.put("value", item.getMoney());
				arr.add(obj);
			}
		}

		object.put("feeArr", arr);

		HTTPRequest request = new HTTPRequest.Builder().params(object)
				.url("https://service.example/api/app/internal/order/feeUrl").build();
		HTTPMgr.sendRequest(request, new HTTPCallback<JSONObject>() {
			@Override
			public void success(JSONObject object, int identifier) {
				// The result is whatever the "url" key holds; a missing key is passed on as null.
				String url = object.getString("url");
				if (callback != null) {
					callback.onGetQRCode(url);
				}
			}

			@Override
			public void failure(int code, String errorMessage) {
				if (callback != null) {
					callback.onGetQRCodeFailure(code, errorMessage);
				}
			}
		});
	}
}
