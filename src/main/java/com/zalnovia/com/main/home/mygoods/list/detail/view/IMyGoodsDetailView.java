/*
 * Callbacks that a goods-detail screen receives, carrying either the fetched flow bills or an
 * error code and message.
 */
package com.zalnovia.com.main.home.mygoods.list.detail.view;

import com.zalnovia.com.main.home.stock.list.detail.bean.StockFlowBill;

import java.util.List;

public interface IMyGoodsDetailView {

    void onGetFlowBills(List<StockFlowBill> bills);
    void onGetFlowBillsFailure(int errorCode, String erroeMsg);
}
