/*
 * Actions the search screen asks for: keyword search, shelve or unshelve an item, and delete one.
 */
package com.zalnovia.com.main.home.goods.search.presenter;

import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;

public interface IGoodsSearchPresenter {

    void searchGoods(String mKeyword);

    void putawayGoods(Goods goods);

    void outGoods(Goods goods);

    void deleteGoods(Goods goods);
}
