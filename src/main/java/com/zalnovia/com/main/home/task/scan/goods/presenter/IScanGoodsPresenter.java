/*
 * Operations the scan screen uses to look up goods by SKU, add or remove them, and recompute
 * totals.
 */
package com.zalnovia.com.main.home.task.scan.goods.presenter;

import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;

import java.util.List;

public interface IScanGoodsPresenter {
    void requestGoodsList(String SKU);
    void updateGoods(Goods goods);
    void unselectGoods(Goods goods);
    void selectGoods(List<Goods> goodsList);
    void calculateNumber();
}
