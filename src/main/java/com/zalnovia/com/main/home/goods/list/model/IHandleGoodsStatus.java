package com.zalnovia.com.main.home.goods.list.model;

import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;

/**
 * Asynchronous change of one status flag on a goods item. The callback returns the affected Goods.
 */
public interface IHandleGoodsStatus {
    void handleGoodsStatus(Goods goods, int status, boolean flag, Callback callback);

    interface Callback {
        void onHandleGoodsStatusSuccess(Goods goods);

        void onHandleGoodsStatusFailure(Goods goods, int errorCode, String errorMsg);
    }
}
