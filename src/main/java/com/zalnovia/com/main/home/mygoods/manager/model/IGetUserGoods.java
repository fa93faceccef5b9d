/*
 * Contract for loading a user's goods asynchronously: Callback receives either the parsed list or
 * an error code and message.
 */
package com.zalnovia.com.main.home.mygoods.manager.model;

import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;

import java.util.List;

public interface IGetUserGoods {
  interface Callback {
    void onGetGoodsList(List<Goods> goodsList);
    void onGetGoodsListFailure(int errCode, String errMsg);
  }

  void requestUserGoodsList(int userId, Callback callback);
}
