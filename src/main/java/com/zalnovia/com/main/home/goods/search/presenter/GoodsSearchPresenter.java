/*
 * Presenter for the goods search screen. Each action hands its request to a service object along
 * with an anonymous callback, and that callback passes the outcome on to the view. The three
 * services are created in the constructor and kept for the presenter's lifetime. The view given to
 * the constructor receives the results and failures, and no thread switching happens here.
 */
package com.zalnovia.com.main.home.goods.search.presenter;

import com.zalnovia.com.main.home.goods.list.model.DeleteGoodsService;
import com.zalnovia.com.main.home.goods.list.model.GetGoodsService;
import com.zalnovia.com.main.home.goods.list.model.HandleGoodsStatusService;
import com.zalnovia.com.main.home.goods.list.model.IDeleteGoods;
import com.zalnovia.com.main.home.goods.list.model.IGetGoods;
import com.zalnovia.com.main.home.goods.list.model.IHandleGoodsStatus;
import com.zalnovia.com.main.home.goods.search.view.IGoodsSearchView;
import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;

import java.util.List;

public class GoodsSearchPresenter implements IGoodsSearchPresenter {

    private IGoodsSearchView mView;
    private IGetGoods mService;
    private IHandleGoodsStatus mHandleGoodsStatusService;
    private IDeleteGoods mDeleteGoodsService;

    /**
     * Only the view is injected; the services are created here as concrete classes.
     */
    public GoodsSearchPresenter(IGoodsSearchView view) {
        mView = view;
        mService = new GetGoodsService();
        mHandleGoodsStatusService = new HandleGoodsStatusService();
        mDeleteGoodsService = new DeleteGoodsService();
    }

    @Override
    public void searchGoods(String mKeyword) {
        mService.searchGoodsList(mKeyword, new IGetGoods.Callback() {
            @Override
            public void onGetGoodsList(List<Goods> goods, int type, int page, int count) {
                mView.onGetGoodsList(goods);
            }

            @Override
            public void onGetGoodsListFailure(int type, int code, String errMsg) {
                mView.onGetGoodsListFailure(code, errMsg);
            }
        });
    }

    @Override
    public void putawayGoods(Goods goods) {
        // Both shelf actions use type 1 and differ only in the flag: true puts the item on the
        // shelf, false takes it off.
        handleGoodsStatus(goods, 1, true);
    }

    @Override
    public void outGoods(Goods goods) {
        handleGoodsStatus(goods, 1, false);
    }

    /**
     * The type chooses which view callback a success maps to, and only type 1 is handled, so a
     * success with any other type reaches the view not at all. A failure is reported whatever the
     * type.
     */
    private void handleGoodsStatus(Goods goods, int type, boolean newOnShelf) {
        mHandleGoodsStatusService.handleGoodsStatus(goods, type, newOnShelf, new IHandleGoodsStatus.Callback() {
            @Override
            public void onHandleGoodsStatusSuccess(Goods goods) {
                // type 1: putaway / take off the shelf
                if (type == 1) {
                    if (newOnShelf) {
                        mView.onPutawayGoods(goods);
                    } else {
                        mView.onOutGoods(goods);
                    }
                }
            }

            @Override
            public void onHandleGoodsStatusFailure(Goods goods, int code, String errMsg) {
                // Only the code and message reach the view; the goods item the service hands back
                // is not passed on.
                mView.onHandleGoodsStatusFailure(code, errMsg);
            }
        });
    }

    @Override
    public void deleteGoods(Goods goods) {
        mDeleteGoodsService.deleteGoods(goods, new IDeleteGoods.Callback() {
            @Override
            public void onDeleteGoodsSuccess(Goods goods) {
                // A success hands the view the goods object the service returns; a failure below
                // passes only code and message.
                mView.onDeleteGoodsSuccess(goods);
            }

            @Override
            public void onDeleteGoodsFailure(Goods goods, int code, String errMsg) {
                mView.onDeleteGoodsFailure(code, errMsg);
            }
        });
    }
}
