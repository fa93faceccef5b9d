/*
 * Calls the edit-goods view makes on its presenter: form rows, category trees in two shapes,
 * loading product detail and saving edits.
 */
package com.zalnovia.com.main.home.goods.edit.presenter;

import com.zalnovia.com.common.fragment.multilevel.bean.MultiLevelOption;
import com.zalnovia.com.main.home.goods.create.bean.EditGoodsItem;
import com.zalnovia.com.main.home.goods.list.bean.GoodsCategory;

import java.util.List;

public interface IEditGoodsPresenter {

    List<EditGoodsItem> loadItems();

    List<GoodsCategory> getCategories();

    List<MultiLevelOption> getCategoryOptions();

    void requestDetail();

    void editGoods();
}
