package com.zalnovia.com.main.home.task.scan.goods.view;

import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;

import java.util.List;

/**
 * 扫码选商品; the callbacks may come off the UI thread.
 */
public interface IScanGoodsView {

    void onGetGoodsList(List<Goods> goodsList);

    /** A code matched several goods: the user picks among them. */
    void onShowMultipleGoodsList(List<Goods> goodsList);

    void onGetGoodsFailure(int code, String message);

    void onGetNumber(double totalPrice, int totalType, double totalNumber);
}
