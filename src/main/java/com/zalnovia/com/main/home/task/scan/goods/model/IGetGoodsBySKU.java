/*
 * Contract for an asynchronous SKU lookup that reports matched goods, or an error code and
 * message, through Callback.
 */
package com.zalnovia.com.main.home.task.scan.goods.model;

import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;

import java.util.List;

public interface IGetGoodsBySKU {
    interface Callback {
        void onGetGoodsList(List<Goods> goodsList);
        void onFailure(int code, String msg);
    }

    void requestGoodsList(String SKU, Callback callback);
}
