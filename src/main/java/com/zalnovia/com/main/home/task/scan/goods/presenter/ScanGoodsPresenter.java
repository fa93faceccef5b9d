/*
 * Drives the scan screen. A SKU lookup with one match adds it straight to the running goods list,
 * several matches go to the view for picking, and no match is reported as a failure with code 0.
 * The caller supplies the goods list, which is changed in place, and every add or remove pushes
 * the list to the view and then recomputes the totals.
 */
package com.zalnovia.com.main.home.task.scan.goods.presenter;

import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;
import com.zalnovia.com.main.home.task.scan.goods.model.GetGoodsBySKUService;
import com.zalnovia.com.main.home.task.scan.goods.model.IGetGoodsBySKU;
import com.zalnovia.com.main.home.task.scan.goods.view.IScanGoodsView;

import java.util.List;

public class ScanGoodsPresenter implements IScanGoodsPresenter {

    private IGetGoodsBySKU mGoodsService;
    private IScanGoodsView mView;
    /**
     * The same list the caller passed in, so changes made here are visible to the caller.
     */
    private List<Goods> mGoodsList;

    public ScanGoodsPresenter(IScanGoodsView view, List<Goods> list) {
        mView = view;
        mGoodsService = new GetGoodsBySKUService();
        mGoodsList = list;
    }

    @Override
    public void requestGoodsList(String SKU) {
        mGoodsService.requestGoodsList(SKU, new IGetGoodsBySKU.Callback() {
            @Override
            public void onGetGoodsList(List<Goods> goodsList) {
                if (goodsList.size() == 0) {
                    mView.onGetGoodsFailure(0, "未找到商品");
                }else if (goodsList.size() > 1){
                    mView.onShowMultipleGoodsList(goodsList);
                }else {
                    selectGoods(goodsList);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mView.onGetGoodsFailure(code, msg);
            }
        });
    }

    @Override
    public void updateGoods(Goods goods) {

    }

    @Override
    public void unselectGoods(Goods goods) {
        mGoodsList.remove(goods);
        mView.onGetGoodsList(mGoodsList);
        calculateNumber();
    }

    @Override
    public void selectGoods(List<Goods> goodsList) {
        // Goods already listed, matched by equality, get their count raised by one, and new ones
        // start at 1. Scanning the same item twice gives one entry with number 2.
        for (Goods item : goodsList) {
            if (mGoodsList.contains(item)) {
                Goods g = mGoodsList.get(mGoodsList.indexOf(item));
                g.setNumber(g.getNumber() + 1f);
            }else {
                item.setNumber(1f);
                mGoodsList.add(item);
            }
        }
        mView.onGetGoodsList(mGoodsList);
        calculateNumber();
    }

    @Override
    public void calculateNumber() {
        double totalPrice = 0;
        double totalNumber = 0;
        int totalType = mGoodsList.size();
        for (Goods g : mGoodsList) {
            // Items priced 2.5 with number 2 and 4 with number 1 give total price 9, 2 types and
            // total number 3.
            totalPrice += g.getSalePrice() * g.getNumber();
            totalNumber += g.getNumber();
        }
        mView.onGetNumber(totalPrice, totalType, totalNumber);
    }
}
