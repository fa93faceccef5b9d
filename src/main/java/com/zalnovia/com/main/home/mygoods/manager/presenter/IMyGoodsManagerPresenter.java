/*
 * Presenter contract with a single call that starts loading the goods list for its view.
 */
package com.zalnovia.com.main.home.mygoods.manager.presenter;

public interface IMyGoodsManagerPresenter {
  void requestMyGoodsList();
}
