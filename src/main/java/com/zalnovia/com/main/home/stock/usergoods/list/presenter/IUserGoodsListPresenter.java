/*
 * Contract for reloading the goods list from page one or appending the next page.
 */
package com.zalnovia.com.main.home.stock.usergoods.list.presenter;

public interface IUserGoodsListPresenter {
    void reloadGoodsList();

    void loadMoreGoodsList();
}
