/*
 * Fetches pages of stock goods through GetSKUGoodsService and keeps the accumulated list across
 * pages. reloadGoodsList asks for page 1, and loadMoreGoodsList works out the next page from how
 * many goods are already held. The callback merges each result into mGoodsList and then passes
 * that same list object to the view. Storehouse choices come from DataHandler, with an extra
 * name-only entry placed first.
 */
package com.zalnovia.com.main.home.stock.list.list.presenter;

import com.zalnovia.com.common.bean.Storehouse;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.main.home.goods.list.model.GetSKUGoodsService;
import com.zalnovia.com.main.home.goods.list.model.IGetSKUGoods;
import com.zalnovia.com.main.home.stock.list.list.view.IStockListView;
import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;

import java.util.ArrayList;
import java.util.List;

public class StockListPresenter implements IStockListPresenter {

    /**
     * Page size sent with every request.
     */
    private final int REQUEST_NUMBER = 10;
    private IStockListView mView;
    private IGetSKUGoods mGoodsService;
    /**
     * Holds the goods accumulated across pages; the view receives this list object itself on each
     * result.
     */
    private List<Goods> mGoodsList;

    public StockListPresenter(IStockListView view) {
        mView = view;
        mGoodsList = new ArrayList<>();
        mGoodsService = new GetSKUGoodsService();
    }

    @Override
    public void detachView() {

    }

    @Override
    public List<Storehouse> loadStorehouses() {
        List<Storehouse> storehouses = new ArrayList<>();

        // Position 0 is always this entry, which has only its name set; the stored storehouses
        // follow it.
        Storehouse allStorehouse = new Storehouse();
        allStorehouse.setName("\u5168\u90e8\u4ed3\u5e93");
        storehouses.add(allStorehouse);
        storehouses.addAll(DataHandler.getInstance().getStockDataHandler().getStorehouses());

        return storehouses;
    }

    @Override
    public void reloadGoodsList(String dataId, String keyword) {
        requestGoods(dataId, keyword, 1, REQUEST_NUMBER);
    }

    @Override
    public void loadMoreGoodsList(String dataId, String keyword) {
        // The cast to double keeps the division from truncating. Example: 20 goods held gives
        // ceil(2.0) + 1 = 3, and 0 held gives page 1.
        int page = (int) (Math.ceil((double) mGoodsList.size() / REQUEST_NUMBER) + 1);
        requestGoods(dataId, keyword, page, REQUEST_NUMBER);
    }

    private void requestGoods(String storehouseId, String keyword, final int page, final int number) {
        mGoodsService.requestGoodsList(storehouseId, keyword, page, number, new IGetSKUGoods.Callback() {
            @Override
            public void onGetGoodsList(List<Goods> goodsList, int page, int count, double totalSale, double totalCost) {
                // This page is the one the service reports and shadows the method's parameter.
                // Page 1 replaces the held goods and later pages append, so results are expected
                // to arrive in page order.
                if (page == 1) {
                    mGoodsList.clear();
                }
                mGoodsList.addAll(goodsList);

                // The list is finished once the accumulated total reaches count, the server's
                // total, rather than when the last batch comes back short.
                mView.onGetGoodsList(mGoodsList, page, mGoodsList.size() < count ? false : true, totalSale, totalCost);
            }

            @Override
            public void onFailure(int code, String message) {
                // A failure leaves mGoodsList unchanged.
                mView.onGetGoodsListFailure(code, message);
            }
        });
    }
}
