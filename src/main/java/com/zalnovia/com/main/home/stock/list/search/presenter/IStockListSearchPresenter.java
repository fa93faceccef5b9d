/*
 * Search actions a stock search screen asks of its presenter: a first page by keyword, then the
 * next page.
 */
package com.zalnovia.com.main.home.stock.list.search.presenter;

import com.zalnovia.com.base.presenter.IBasePresenter;

public interface IStockListSearchPresenter extends IBasePresenter {

    void searchGoodsList(String keyword);

    void searchMoreGoodsList(String keyword);
}
