/*
 * Contract for loading one product's Goods by id. The result comes back through Callback, as
 * either the Goods or a failure with code and info.
 */
package com.zalnovia.com.main.home.goods.edit.model;

import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;

public interface IGetGoodsDetail {

    interface Callback {
        void onGetGoodsDetail(Goods goods);

        void onGetGoodsDetailFailure(int code, String info);
    }

    void requestDetail(String goodsId, Callback callback);
}
