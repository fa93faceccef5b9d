/*
 * Presenter contract for the create-goods screen: supplies the form rows and category data in tree
 * and picker form, and starts submission of the goods being edited.
 */
package com.zalnovia.com.main.home.goods.create.presenter;

import com.zalnovia.com.common.fragment.multilevel.bean.MultiLevelOption;
import com.zalnovia.com.main.home.goods.create.bean.EditGoodsItem;
import com.zalnovia.com.main.home.goods.list.bean.GoodsCategory;

import java.util.List;

public interface ICreateGoodsPresenter {

    List<EditGoodsItem> loadItems();
    List<GoodsCategory> getCategories();
    List<MultiLevelOption> getCategoryOptions();
    void createGoods();

}
