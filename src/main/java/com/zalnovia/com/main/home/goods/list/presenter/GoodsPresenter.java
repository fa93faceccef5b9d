/*
 * Loads, pages and edits goods lists for a screen that shows several lists side by side, each
 * identified by a list index. GetGoodsService fetches pages, and the callback copies each page
 * into one in-memory list per index in mLists. Page 1 empties that list first; any other page is
 * appended to it. The view is then handed that same accumulated list object. Status changes and
 * deletes go to their own services, and the callbacks pass the outcome to the view.
 */
package com.zalnovia.com.main.home.goods.list.presenter;

import com.zalnovia.com.main.home.goods.list.model.DeleteGoodsService;
import com.zalnovia.com.main.home.goods.list.model.GetGoodsService;
import com.zalnovia.com.main.home.goods.list.model.HandleGoodsStatusService;
import com.zalnovia.com.main.home.goods.list.model.IDeleteGoods;
import com.zalnovia.com.main.home.goods.list.model.IGetGoods;
import com.zalnovia.com.main.home.goods.list.model.IHandleGoodsStatus;
import com.zalnovia.com.main.home.goods.list.view.IGoodsView;
import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;

import java.util.ArrayList;
import java.util.List;

public class GoodsPresenter implements IGoodsPresenter{

    /**
     * Page size for every request; loadMoreGoodsList also uses it to work out the next page
     * number.
     */
    public static final int REQUEST_NUMBER = 10;

    private IGoodsView mView;
    private IGetGoods mGetGoodsService;
    private IHandleGoodsStatus mHandleGoodsStatusService;
    private IDeleteGoods mDeleteGoodsService;
    /**
     * Holds one accumulated list per list index. The constructor's size must cover every listIndex
     * passed in later, or get throws.
     */
    private List<List<Goods>> mLists;

    public GoodsPresenter(IGoodsView view, int size) {
        mView = view;

        mGetGoodsService = new GetGoodsService();
        mHandleGoodsStatusService = new HandleGoodsStatusService();
        mDeleteGoodsService = new DeleteGoodsService();

        mLists = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            mLists.add(new ArrayList<Goods>());
        }
    }

    @Override
    public void reloadGoodsList(String categoryId, int listIndex) {
        requestGoodsList(categoryId, listIndex, 1, REQUEST_NUMBER);
    }

    @Override
    public void loadMoreGoodsList(String categoryId, int listIndex) {
        // Next page = ceil(items held / 10) + 1. For example, 20 items give 2 + 1 = page 3, and 23
        // items give 3 + 1 = page 4. An empty list gives page 1, which clears the list before
        // adding.
        requestGoodsList(categoryId, listIndex,
                (int)Math.ceil((double)mLists.get(listIndex).size() / (double)REQUEST_NUMBER) + 1, REQUEST_NUMBER);
    }

    private void requestGoodsList(String categoryId, int listIndex, int page, int number) {
        // listIndex goes to the service and comes back in the callback, so each response lands in
        // the list it was asked for.
        mGetGoodsService.requestGoodsList(categoryId, listIndex, page, number, new IGetGoods.Callback() {
            @Override
            public void onGetGoodsList(List<Goods> goodsList, int listIndex, int page, int count) {
                List<Goods> goods = mLists.get(listIndex);
                // A reload (page 1) replaces the contents; any later page adds to what is already
                // there.
                if (page == 1) {
                    goods.clear();
                }
                goods.addAll(goodsList);

                // The view receives the whole accumulated list, not just the new page; count is
                // passed along unchanged.
                mView.onGetGoodsList(goods, listIndex, page, count);
            }

            @Override
            public void onGetGoodsListFailure(int listIndex, int code, String message) {
                mView.onGetGoodsListFailure(listIndex, code, message);
            }
        });
    }

    @Override
    public void putawayGoods(Goods goods) {
        // Both putaway and out pass status 1; only isPutaway tells them apart.
        handleGoodsStatus(goods, 1, true);
    }

    @Override
    public void outGoods(Goods goods) {
        handleGoodsStatus(goods, 1, false);
    }

    private void handleGoodsStatus(Goods goods, int status, boolean isPutaway) {
        mHandleGoodsStatusService.handleGoodsStatus(goods, status, isPutaway, new IHandleGoodsStatus.Callback() {
            @Override
            public void onHandleGoodsStatusSuccess(Goods goods) {
                // A success reaches the view only when status is 1, which both callers pass.
                // isPutaway picks which view callback fires.
                if (status == 1) {
                    if (isPutaway) {
                        mView.onPutawayGoods(goods);
                    } else {
                        mView.onOutGoods(goods);
                    }
                }
            }

            @Override
            public void onHandleGoodsStatusFailure(Goods goods, int code, String message) {
                // The failed goods item is dropped; the view gets only the code and message.
                mView.onHandleGoodsStatusFailure(code, message);
            }
        });
    }

    @Override
    public void deleteGoods(Goods goods) {
        // On success the goods item from the service is forwarded to the view; on failure only the
        // code and message are.
        mDeleteGoodsService.deleteGoods(goods, new IDeleteGoods.Callback() {
            @Override
            public void onDeleteGoodsSuccess(Goods goods) {
                mView.onDeleteGoodsSuccess(goods);
            }

            @Override
            public void onDeleteGoodsFailure(Goods goods, int code, String message) {
                mView.onDeleteGoodsFailure(code, message);
            }
        });
    }
}
