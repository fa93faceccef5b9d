package com.zalnovia.com.main.home.goods.picker.view;

import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;

import java.util.List;

public interface IGoodsPickerView {

    /**
     * requestedPage is the page this result answers and hasMore tells whether a later page exists.
     */
    void onGetGoodsList(List<Goods> goodsList,int requestedPage,boolean hasMore);

    void onGetGoodsListFailure(int code,String message);
}
