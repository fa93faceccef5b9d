/*
 * Callbacks the search presenter uses to report outcomes: the found list, shelf changes and
 * deletions on success, and an error code with a message for each kind of failure.
 */
package com.zalnovia.com.main.home.goods.search.view;

import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;

import java.util.List;

public interface IGoodsSearchView {

    void onGetGoodsList(List<Goods> goods);

    void onGetGoodsListFailure(int code, String errMsg);

    void onPutawayGoods(Goods goods);

    void onOutGoods(Goods goods);

    void onHandleGoodsStatusFailure(int code, String errMsg);

    void onDeleteGoodsSuccess(Goods goods);

    void onDeleteGoodsFailure(int code, String errMsg);
}
