/*
 * Presenter that pages through the user's goods. Both public entry points go through requestGoods.
 * Its callback keeps the accumulated list in mGoodsList and forwards each page or error to the
 * view. The next page to fetch is worked out from how many goods are already held, so mGoodsList
 * must stay in step with what the view shows.
 */
package com.zalnovia.com.main.home.stock.usergoods.list.presenter;

import com.zalnovia.com.main.home.stock.usergoods.list.model.GetAllUserGoodsService;
import com.zalnovia.com.main.home.stock.usergoods.list.model.IGetAllUserGoods;
import com.zalnovia.com.main.home.stock.usergoods.list.view.IUserGoodsView;
import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;

import java.util.ArrayList;
import java.util.List;

public class UserGoodsListPresenter implements IUserGoodsListPresenter {

    private IGetAllUserGoods mGoodsService;
    private IUserGoodsView mView;

    private List<Goods> mGoodsList;

    private final int REQUEST_NUMBER = 10;

    public UserGoodsListPresenter(IUserGoodsView view) { 
        this.mView = view;
        mGoodsList = new ArrayList<>();
        mGoodsService = new GetAllUserGoodsService();
    }

    @Override
    public void reloadGoodsList() {
        requestGoods(1, REQUEST_NUMBER);
    }

    @Override
    public void loadMoreGoodsList() {
        // The next page follows from the count already held: 20 held gives ceil(20/10)=2, so page
        // 3 is requested; with none held it asks for page 1.
        double page = Math.ceil(mGoodsList.size() / (double)REQUEST_NUMBER);
        requestGoods((int)(1 + page), REQUEST_NUMBER);
    }

    private void requestGoods(int page, int number) {
        mGoodsService.requestGoodsList(page, number, new IGetAllUserGoods.Callback() {
            @Override
            public void onGetGoodsList(List<Goods> goodsList, int currentPage, int totalCount, double totalStockCount, double stockCount) {
                if (currentPage == 1) {
                    mGoodsList.clear();
                }
                mGoodsList.addAll(goodsList);
                // The list counts as complete once the accumulated size reaches totalCount, yet
                // the view still receives only the newly fetched page.
                boolean noMoreData = mGoodsList.size() < totalCount ? false : true;
                mView.onGetGoodsList(goodsList, currentPage, noMoreData, totalStockCount, stockCount);
            }

            @Override
            public void onGetGoodsListFailure(int code, String msg) {
                mView.onGetGoodsListFailure(code, msg);
            }
        });
    }


}
