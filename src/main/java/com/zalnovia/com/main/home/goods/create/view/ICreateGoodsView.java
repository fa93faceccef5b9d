package com.zalnovia.com.main.home.goods.create.view;

/**
 * 新建商品
 */
public interface ICreateGoodsView {
    /**
     * Called once the server has saved the new goods.
     */
    void onCreateGoodsSuccess();

    /**
     * Carries the failed request's code and message.
     */
    void onCreateGoodsFailure(int retCode, String msg);
}
