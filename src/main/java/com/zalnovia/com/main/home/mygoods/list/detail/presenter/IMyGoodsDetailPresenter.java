/*
 * Declares the one request a goods-detail presenter serves: the stock flow bills for a goods
 * number.
 */
package com.zalnovia.com.main.home.mygoods.list.detail.presenter;

public interface IMyGoodsDetailPresenter {

    void requestStockFlowBills(String goodsNumber);
}
