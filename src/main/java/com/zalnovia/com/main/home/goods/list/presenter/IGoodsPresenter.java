/*
 * Lists the actions a goods-list screen asks for: reload or page one list by category and list
 * index, and put away, take out or delete one goods item.
 */
package com.zalnovia.com.main.home.goods.list.presenter;

import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;

public interface IGoodsPresenter {
    void reloadGoodsList(String categoryId, int listIndex);

    void loadMoreGoodsList(String categoryId, int listIndex);

    void putawayGoods(Goods goods);

    void outGoods(Goods goods);

    void deleteGoods(Goods goods);
}
