/*
 * Callbacks a goods-list screen implements: list results and failures per list index (with page
 * and count), put-away, take-out and status-failure outcomes, delete outcomes, and a full reload
 * that the broadcast receiver triggers.
 */
package com.zalnovia.com.main.home.goods.list.view;

import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;

import java.util.List;

public interface IGoodsView {
    void reloadAllGoodsList();

    void onGetGoodsList(List<Goods> goodsList, int listIndex, int page, int count);
    void onGetGoodsListFailure(int listIndex, int code, String message);

    void onPutawayGoods(Goods goods);
    void onOutGoods(Goods goods);
    void onHandleGoodsStatusFailure(int code, String message);

    void onDeleteGoodsSuccess(Goods goods);
    void onDeleteGoodsFailure(int code, String message);
}
