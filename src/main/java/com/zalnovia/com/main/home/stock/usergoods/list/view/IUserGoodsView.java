/*
 * Callbacks a goods list screen receives: one page of goods with paging and stock totals, or an
 * error code and message.
 */
package com.zalnovia.com.main.home.stock.usergoods.list.view;

import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;

import java.util.List;

public interface IUserGoodsView {
    void onGetGoodsList(List<Goods> goodsList, int page, boolean noMoreData, double totalStockCount, double stockCount);

    void onGetGoodsListFailure(int code, String msg);
}
