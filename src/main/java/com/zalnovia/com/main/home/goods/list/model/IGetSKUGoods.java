/*
 * Paged SKU goods lookup by category, store or key, whose callback also reports sale and cost
 * totals.
 */
package com.zalnovia.com.main.home.goods.list.model;

import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;

import java.util.List;

public interface IGetSKUGoods {
    void requestGoodsList(String categoryId, int page, int pageSize, Callback callback);

    void requestGoodsList(String categoryId, String storeId, int page, int pageSize, Callback callback);

    void searchGoodsList(String key, int page, int pageSize, Callback callback);

    interface Callback {
        void onGetGoodsList(List<Goods> goodsList, int page, int count, double totalSale, double totalCost);

        void onFailure(int errorCode, String errorMsg);
    }
}
