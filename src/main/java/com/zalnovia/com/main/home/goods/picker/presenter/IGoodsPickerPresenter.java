/*
 * Declares the picker's actions: reload or search from page 1, and load further pages of either,
 * each filtered by name.
 */
package com.zalnovia.com.main.home.goods.picker.presenter;

import com.zalnovia.com.base.presenter.IBasePresenter;

public interface IGoodsPickerPresenter extends IBasePresenter {

    void reloadGoodsList(String filterName);

    void loadMoreGoodsList(String filterName);

    void searchGoodsList(String filterName);

    void searchMoreGoodsList(String filterName);

}
