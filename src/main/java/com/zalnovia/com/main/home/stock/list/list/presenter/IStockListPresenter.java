/*
 * Supplies the storehouse choices, and requests either the first page or the next page of goods
 * for a storehouse id and keyword.
 */
package com.zalnovia.com.main.home.stock.list.list.presenter;

import com.zalnovia.com.base.presenter.IBasePresenter;
import com.zalnovia.com.common.bean.Storehouse;

import java.util.List;

public interface IStockListPresenter extends IBasePresenter {

    List<Storehouse> loadStorehouses();

    void reloadGoodsList(String dataId, String keyword);

    void loadMoreGoodsList(String dataId, String keyword);
}
