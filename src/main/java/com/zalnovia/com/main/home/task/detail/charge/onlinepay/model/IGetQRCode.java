/*
 * Contract for requesting a payment URL for an order's charges, with the result delivered
 * asynchronously through Callback.
 */
package com.zalnovia.com.main.home.task.detail.charge.onlinepay.model;

import com.zalnovia.com.main.person.proceeds.list.bean.ChargeItem;

import java.util.List;

public interface IGetQRCode {

	void requestQRCode(String orderId, boolean isPdtFee, List<ChargeItem> items, double timesMoney, String note,
					   Callback callback);

	interface Callback {
		void onGetQRCode(String url);

		void onGetQRCodeFailure(int code, String errorMessage);
	}
}
