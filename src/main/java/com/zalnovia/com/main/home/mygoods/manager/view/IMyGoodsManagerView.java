/*
 * View callbacks for the goods list: the list with its received and sent totals, or an error code
 * and message.
 */
package com.zalnovia.com.main.home.mygoods.manager.view;

import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;

import java.util.List;

public interface IMyGoodsManagerView {
  void onGetGoodsList(List<Goods> goodsList, double totalReceived, double totalSent);
  void onGetGoodsListFailure(int errCode, String errMsg);
}
