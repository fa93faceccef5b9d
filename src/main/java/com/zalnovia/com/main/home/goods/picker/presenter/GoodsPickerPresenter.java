/*
 * Pages goods from GetSKUGoodsService for the picker view, either by listing or by searching with
 * a name filter, and merges each page into one list it keeps. Reload and search start at page 1,
 * while the more variants derive the next page from how many goods are already held. Every result
 * goes through handleGoodsList, which zeroes fetched quantities, swaps in matching selected
 * instances, and reports the whole list plus a finished flag to the view. Failures pass straight
 * to the view.
 */
package com.zalnovia.com.main.home.goods.picker.presenter;

import com.zalnovia.com.main.home.goods.list.model.GetSKUGoodsService;
import com.zalnovia.com.main.home.goods.list.model.IGetSKUGoods;
import com.zalnovia.com.main.home.goods.picker.view.IGoodsPickerView;
import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;

import java.util.ArrayList;
import java.util.List;

public class GoodsPickerPresenter implements IGoodsPickerPresenter {


    private IGoodsPickerView mView;
    private List<Goods> mGoodsList;
    private List<Goods> mSelectedGoodsList;
    private IGetSKUGoods mGoodsService;
    /**
     * Page size used for every request and for working out the next page number.
     */
    private final int REQUEST_NUMBER = 10;


    public GoodsPickerPresenter(IGoodsPickerView view, List<Goods> selectedGoods) {

        this.mView = view;
        this.mGoodsList = new ArrayList<>();
        // Kept by reference, not copied, so the selected instances merged below are the caller's
        // objects.
        this.mSelectedGoodsList = selectedGoods;
        this.mGoodsService = new GetSKUGoodsService();

    }

    @Override
    public void reloadGoodsList(String filterName) {
        requestGoods(filterName, 1, REQUEST_NUMBER);
    }

    @Override
    public void loadMoreGoodsList(String filterName) {
        // The next page is one past the pages already held: 20 held goods give 1 + ceil(2.0) = 3,
        // and an empty list gives page 1.
        int nextPage = 1 + (int) Math.ceil(mGoodsList.size() / (double) REQUEST_NUMBER);
        requestGoods(filterName, nextPage, REQUEST_NUMBER);
    }

    private void requestGoods(String filterName, int page, int number) {
        mGoodsService.requestGoodsList(filterName, page, number, new IGetSKUGoods.Callback() {
            @Override
            public void onGetGoodsList(List<Goods> goodsList, int page, int total, double salesAmount, double totalCost) {
                handleGoodsList(goodsList, page, total);
            }

            @Override
            public void onFailure(int code, String message) {
                mView.onGetGoodsListFailure(code, message);

            }
        });

    }

    /**
     * total is the service's total count, not a page size.
     */
    private void handleGoodsList(List<Goods> goodsList, int pageIndex, int total) {

        // Fresh goods start at quantity 0, and selected ones get their quantity back in the loop
        // below.
        for (Goods goods : goodsList) {
            goods.setNumber(0);
        }

        if (pageIndex == 1) {
            // Page 1, as reported by the service, replaces the list, while any other page appends
            // to it.
            mGoodsList.clear();
        }

        mGoodsList.addAll(goodsList);

        //填上数量
        for (int i = 0; i < mGoodsList.size(); i++) {
            Goods goods = mGoodsList.get(i);
            // Matching relies on Goods.equals, and the selected instance replaces the fetched one,
            // so the picker list and the selection share that object.
            if (mSelectedGoodsList.contains(goods)) {
                goods = mSelectedGoodsList.get(mSelectedGoodsList.indexOf(goods));
                mGoodsList.set(i, goods);
            }
        }

        boolean finished;
        // Finished once the held count reaches total: with total 23 and page size 10, the list
        // reaches 23 after page 3.
        if (mGoodsList.size() < total) {
            finished = false;
        } else {
            finished = true;
        }

        mView.onGetGoodsList(mGoodsList, pageIndex, finished);

    }

    @Override
    public void searchGoodsList(String filterName) {
        searchGoods(filterName, 1, REQUEST_NUMBER);
    }

    @Override
    public void searchMoreGoodsList(String filterName) {
        // Search and listing share mGoodsList, so the page count comes from whichever results were
        // loaded last.
        int nextPage = 1 + (int) Math.ceil(mGoodsList.size() / (double) REQUEST_NUMBER);
        searchGoods(filterName, nextPage, REQUEST_NUMBER);
    }

    private void searchGoods(String filterName, int page, int number) {

        mGoodsService.searchGoodsList(filterName, page, number, new IGetSKUGoods.Callback() {
            @Override
            public void onGetGoodsList(List<Goods> goodsList, int page, int total, double salesAmount, double totalCost) {
                handleGoodsList(goodsList, page, total);

            }

            @Override
            public void onFailure(int code, String message) {
                mView.onGetGoodsListFailure(code, message);
            }
        });

    }

    @Override
    public void detachView() {
    }
}
