/*
 * Lets the view start loading the users for one goods item.
 */
package com.zalnovia.com.main.home.stock.usergoods.detail.presenter;

import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;

public interface IUserGoodsDetailPresenter {
    void requestUsers(Goods goods);
}
