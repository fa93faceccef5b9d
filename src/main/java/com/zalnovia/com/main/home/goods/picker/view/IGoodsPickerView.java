package com.zalnovia.com.main.home.goods.picker.view;

import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;

import java.util.List;

public interface IGoodsPickerView {

    /**
     * requestedPage is the page this result answers and finished tells whether every page is loaded.
     */
    void onGetGoodsList(List<Goods> goodsList,int requestedPage,boolean finished);

    void onGetGoodsListFailure(int code,String message);
}
