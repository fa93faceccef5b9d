package com.zalnovia.com.main.home.stock.usergoods.list.model;

import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;

import java.util.List;

/**
 * 员工手中的备件(全部员工)
 */
public interface IGetAllUserGoods {
    /**
     * page and number are sent as "page" and "limit", the page number and the rows per page.
     */
    void requestGoodsList(int page, int number, Callback callback);

    interface Callback {
        /**
         * totalCount is the server total of rows; totalStockCount and stockCount are the team's
         * summed holdings and overdrafts.
         */
        void onGetGoodsList(List<Goods> goodsList, int currentPage, int totalCount, double totalStockCount, double stockCount);

        /**
         * Called instead of onGetGoodsList when the request fails.
         */
        void onGetGoodsListFailure(int code, String msg);
    }
}
