/*
 * Pages a keyword goods search through the SKU goods service and keeps every page received so far
 * in one list. Both public calls go through searchGoods, whose callback clears the list on page 1,
 * appends the new goods and hands the whole list to the view. A "more" call derives its page from
 * the list's size, so it follows a first search.
 */
package com.zalnovia.com.main.home.stock.list.search.presenter;

import com.zalnovia.com.main.home.goods.list.model.GetSKUGoodsService;
import com.zalnovia.com.main.home.goods.list.model.IGetSKUGoods;
import com.zalnovia.com.main.home.stock.list.search.view.IStockListSearchView;
import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;

import java.util.ArrayList;
import java.util.List;

public class StockListSearchPresenter implements IStockListSearchPresenter {

    private IStockListSearchView mView;
    private IGetSKUGoods mGoodsService;

    private List<Goods> mGoodsList;
    /**
     * Page size for every request, and the divisor used to work out the next page.
     */
    private final int REQUEST_NUMBER = 10;

    public StockListSearchPresenter(IStockListSearchView view, List<Goods> list) {
        mView = view;
        mGoodsList = new ArrayList<>();
        mGoodsService = new GetSKUGoodsService();
    }

    @Override
    public void searchGoodsList(String name) {
        searchGoods(name, 1, REQUEST_NUMBER);
    }

    @Override
    public void searchMoreGoodsList(String name) {
        // Next page is ceil(held / 10) + 1. With 20 goods held, 20.0 / 10 gives 2, so page 3 is
        // asked for; with 15 held, ceil(1.5) also gives 2, so page 3. The double cast keeps the
        // division from truncating.
        searchGoods(name, (int) (Math.ceil((double) mGoodsList.size() / REQUEST_NUMBER)) + 1, REQUEST_NUMBER);
    }

    private void searchGoods(String name, final int page, final int pageSize) {
        mGoodsService.searchGoodsList(name, page, pageSize, new IGetSKUGoods.Callback() {
            @Override
            public void onGetGoodsList(List<Goods> goodsList, int page, int count, double totalSale, double totalCost) {
                // Uses the page the service reports, which shadows the requested one; page 1 means
                // a fresh search, so old results are dropped before appending.
                if (page == 1) {
                    mGoodsList.clear();
                }
                mGoodsList.addAll(goodsList);
                // The flag is true once the accumulated list reaches count, the server's total,
                // which ends paging.
                mView.onGetGoodsList(mGoodsList, page, (mGoodsList.size() >= count ? true : false));
            }

            @Override
            public void onFailure(int errorCode, String message) {
                mView.onGetGoodsListFailure(errorCode, message);
            }
        });
    }

    @Override
    public void detachView() {

    }
}
