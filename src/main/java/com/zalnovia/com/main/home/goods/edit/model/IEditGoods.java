/*
 * Contract for saving an edited Goods. The result comes back through Callback, as either success
 * or a failure with code and info.
 */
package com.zalnovia.com.main.home.goods.edit.model;

import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;

public interface IEditGoods {

    interface Callback {
        void onEditGoodsSuccess();

        void onEditGoodsFailure(int code, String info);
    }

    void editGoods(Goods goods, Callback callback);
}
