/*
 * Loads the logged-in user's goods and hands them to the view with two running totals.
 * requestMyGoodsList reads the current user from DataHandler and asks GetUserGoodsService for that
 * user's list. It then sums the item quantities by sign before calling the view. Failures are
 * passed straight to the view unchanged.
 */
package com.zalnovia.com.main.home.mygoods.manager.presenter;

import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.main.home.mygoods.manager.model.GetUserGoodsService;
import com.zalnovia.com.main.home.mygoods.manager.model.IGetUserGoods;
import com.zalnovia.com.main.home.mygoods.manager.view.IMyGoodsManagerView;
import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;

import java.util.List;

public class MyGoodsManagerPresenter implements IMyGoodsManagerPresenter {
  private IMyGoodsManagerView mView;
  private IGetUserGoods mGetUserGoodsService;

  public MyGoodsManagerPresenter(IMyGoodsManagerView view) {
    mView = view;
    mGetUserGoodsService = new GetUserGoodsService();
  }

  @Override
  public void requestMyGoodsList() {
    User user = DataHandler.getInstance().getUserDataHandler().getLoginUser().getUser();
    mGetUserGoodsService.requestUserGoodsList(user.getUserId(), new IGetUserGoods.Callback() {
      @Override
      public void onGetGoodsList(List<Goods> goodsList) {
        // Positive numbers add to totalReceived; zero and negatives add to totalSent, so totalSent
        // is zero or negative. For example, numbers 5, -2 and 0 give 5 and -2.
        double totalReceived = 0;
        double totalSent = 0;
        for (Goods goods : goodsList) {
          if (goods.getNumber() > 0) {
            totalReceived += goods.getNumber();
          } else {
            totalSent += goods.getNumber();
          }
        }
        mView.onGetGoodsList(goodsList, totalReceived, totalSent);
      }

      @Override
      public void onGetGoodsListFailure(int errCode, String errMsg) {
        mView.onGetGoodsListFailure(errCode, errMsg);
      }
    });
  }
}
