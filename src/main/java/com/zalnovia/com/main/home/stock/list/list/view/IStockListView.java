/*
 * Receives a goods list result with its page, a finished flag and the sale and cost totals, or
 * else a failure code and message.
 */
package com.zalnovia.com.main.home.stock.list.list.view;

import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;

import java.util.List;

public interface IStockListView {

    void onGetGoodsList(List<Goods> goodsList, int page, boolean finished, double totalSale, double totalCost);

    void onGetGoodsListFailure(int code, String message);
}
