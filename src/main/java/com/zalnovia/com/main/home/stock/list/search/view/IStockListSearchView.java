/*
 * Callbacks through which the search presenter hands a view the accumulated goods, the page and an
 * end flag, or a failure.
 */
package com.zalnovia.com.main.home.stock.list.search.view;

import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;

import java.util.List;

public interface IStockListSearchView {

    void onGetGoodsList(List<Goods> list, int page, boolean finished);
    void onGetGoodsListFailure(int errorCode, String errorMessage);
}
