package com.zalnovia.com.main.home.goods.list.model;

import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;

import java.util.List;

public interface IGetGoods {
    void requestGoodsList(String categoryId, int type, int page, int pageSize, Callback callback);

    void searchGoodsList(String searchKey, Callback callback);

    /**
     * Receives the page, the server count and the request type that was echoed back.
     */
    interface Callback {
        void onGetGoodsList(List<Goods> goodsList, int type, int page, int count);

        void onGetGoodsListFailure(int type, int errorCode, String errorMsg);
    }
}
