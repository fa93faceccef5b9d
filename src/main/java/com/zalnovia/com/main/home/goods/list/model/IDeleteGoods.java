/*
 * Asynchronous deletion of one goods item, reported through Callback with the same Goods.
 */
package com.zalnovia.com.main.home.goods.list.model;

import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;

public interface IDeleteGoods {
    void deleteGoods(Goods goods, Callback callback);

    interface Callback {
        void onDeleteGoodsSuccess(Goods goods);

        void onDeleteGoodsFailure(Goods goods, int errorCode, String errorMsg);
    }
}
