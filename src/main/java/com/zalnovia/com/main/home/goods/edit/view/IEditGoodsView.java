package com.zalnovia.com.main.home.goods.edit.view;

import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;

/**
 * 编辑商品
 */
public interface IEditGoodsView {
    /**
     * Gives the screen the goods whose details fill the edit form.
     */
    void onGetGoodsDetail(Goods goods);

    /**
     * The code and info come from the failed detail request.
     */
    void onGetGoodsDetailFailure(int code, String info);

    /**
     * Called once the edited goods have been saved.
     */
    void onEditGoodsSuccess();

    void onEditGoodsFailure(int code, String info);
}
