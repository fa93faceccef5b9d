/*
 * Contract for submitting a new product, reporting success or a failure code and message through
 * Callback.
 */
package com.zalnovia.com.main.home.goods.create.model;

import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;

public interface ICreateGoods {

    interface Callback {
        void onCreateGoodsSuccess();
        void onCreateGoodsFailure(int retCode, String msg);
    }

    void createGoods(Goods goods, Callback callback);

}
