/*
 * Drives the goods outbound edit screen for one task: it builds the storehouse choices, loads how
 * much of each task good has already gone out, and submits the remainder. requestSKUSum must
 * succeed first, because handleGoodsList fills mGoodsList, which createStorehouseBill and
 * checkValidInfo read. A submit either creates a storehouse bill and then completes the task node,
 * or completes the node directly when nothing remains. Both paths end in the view's
 * onCreateStorehouseBill or onCreateStorehouseBillFailure.
 */
package com.zalnovia.com.main.home.task.detail.outbound.edit.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.bean.Storehouse;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.main.home.stock.bill.create.model.CreateStorehouseBillService;
import com.zalnovia.com.main.home.stock.bill.create.model.ICreateStorehouseBill;
import com.zalnovia.com.main.home.stock.bill.list.bean.StorehouseBill;
import com.zalnovia.com.main.home.task.detail.complete.model.CompleteNodeService;
import com.zalnovia.com.main.home.task.detail.complete.model.ICompleteNode;
import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;
import com.zalnovia.com.main.home.task.detail.outbound.edit.bean.OutboundedGoods;
import com.zalnovia.com.main.home.task.detail.outbound.edit.model.GetSKUSumService;
import com.zalnovia.com.main.home.task.detail.outbound.edit.model.IGetSKUSum;
import com.zalnovia.com.main.home.task.detail.outbound.edit.view.IGoodsOutboundView;

import java.util.ArrayList;
import java.util.List;

public class GoodsOutboundPresenter implements IGoodsOutboundPresenter {
    private IGoodsOutboundView mView;
    private Task mTask;
    /**
     * Rows from the last successful handleGoodsList. It is cleared and refilled in place, so the
     * list handed to the view stays the same object.
     */
    private List<OutboundedGoods> mGoodsList = new ArrayList<>();
    private ICompleteNode mCompleteNodeService;
    private IGetSKUSum mGetSKUSumService;
    private ICreateStorehouseBill mCreateBillService;

    public GoodsOutboundPresenter(IGoodsOutboundView view, Task task) {
        mView = view;
        mTask = task;
        mGetSKUSumService = new GetSKUSumService();
        mCreateBillService = new CreateStorehouseBillService();
        mCompleteNodeService = new CompleteNodeService();
    }

    @Override
    public List<Storehouse> loadStorehouses() {
        // Copies the shared storehouse list, so appending the extra entry below leaves the
        // DataHandler list unchanged.
        List<Storehouse> original = DataHandler.getInstance().getStockDataHandler().getStorehouses();
        List<Storehouse> storehouses = new ArrayList<>();
        storehouses.addAll(original);
        // Appends an extra entry with id "0" as the last choice.
        Storehouse mine = new Storehouse();
        mine.setStorehouseId("0");
        mine.setName("我的备件库");
        storehouses.add(mine);
        // Replaces the node's storehouse with the matching instance from this list so the
        // selection compares by identity; a node with no storehouse chosen yet matches none.
        for (Storehouse storehouse: storehouses) {
            if(storehouse.getStorehouseId().equals(mTask.getCurrentNode().getStorehouse().getStorehouseId())){
                mTask.getCurrentNode().setStorehouse(storehouse);
            }
        }
        return storehouses;
    }

    @Override
    public void requestSKUSum() {
        String extId = null;
        // When the login team's mode is 2 the request is keyed by the order id, and in any other
        // mode by the task id; createStorehouseBill picks the bill's ext id the same way.
        if(DataHandler.getInstance().getUserDataHandler().getLoginUser().getTeam().getMode() == 2){
            extId = mTask.getOrderId();
        }else {
            extId = mTask.getTaskId();
        }
        mGetSKUSumService.requestSKUSum(extId, new IGetSKUSum.Callback() {
            @Override
            public void onGetSKUSum(JSONArray skuSumList) {
                handleGoodsList(skuSumList);
            }

            @Override
            public void onFailure(int code, String errorMessage) {
                if(mView != null){
                    mView.onGetGoodsListFailure(code,errorMessage);
                }
            }
        });
    }

    /**
     * Joins the task's goods with the server rows by sku_id. For each good, the last matching row
     * sets the outbounded number; with no match it keeps the starting value of a new
     * OutboundedGoods. The current number is the planned number minus the outbounded number: 10
     * planned with sum_num 4 gives 6, and it goes negative when more went out than planned. A null
     * task goods list yields an empty list.
     */
    private void handleGoodsList(JSONArray list){
        List<Goods> goodsList = mTask.getGoodsList();
        List<OutboundedGoods> outboundedGoodsList = new ArrayList<>();
        if(goodsList != null) {
            for (int i = 0; i < goodsList.size(); i++) {
                Goods goods = goodsList.get(i);
                OutboundedGoods outboundedGoods = new OutboundedGoods();
                outboundedGoods.setInfo(goods);
                outboundedGoodsList.add(outboundedGoods);
                for (int j = 0; j < list.size(); j++) {
                    JSONObject item = (JSONObject) list.get(j);
                    String skuId = item.getString("sku_id");
                    double sumNum = item.getDoubleValue("sum_num");
                    if (skuId.equals(goods.getSKUId())) {
                        outboundedGoods.setOutboundedNumber(sumNum);
                    }
                }
                outboundedGoods.setCurrentNumber(goods.getNumber() - outboundedGoods.getOutboundedNumber());
            }
        }

        mGoodsList.clear();
        mGoodsList.addAll(outboundedGoodsList);
        if(mView != null){
            mView.onGetGoodsList(mGoodsList);
        }
    }

    /**
     * Validates, then sums only positive remaining quantities. For rows with current numbers 6, -2
     * and 0 the sum is 6, and the bill carries just the first good with number 6. A sum of 0 skips
     * the bill and completes the node at once.
     */
    @Override
    public void createStorehouseBill(String storehouseId) {
        if(!checkValidInfo(storehouseId)){
            return;
        }
        // total quantity still to be outbound
        double sum = 0;
        for (OutboundedGoods goods: mGoodsList) {
            sum += Math.max(goods.getCurrentNumber(), 0);
        }
        if(sum > 0){
            StorehouseBill bill = new StorehouseBill();
            bill.setType(StorehouseBill.STOREHOUSE_BILL_TYPE_TASK);
            // Only the id is set on a fresh Storehouse, so the bill carries no other storehouse
            // detail.
            Storehouse storehouse = new Storehouse();
            storehouse.setStorehouseId(storehouseId);
            bill.setStorehouse(storehouse);
            if(DataHandler.getInstance().getUserDataHandler().getLoginUser().getTeam().getMode() == 2){
                bill.setExtId(mTask.getOrderId());
            }else {
                bill.setExtId(mTask.getTaskId());
            }
            bill.setRelatedUser(DataHandler.getInstance().getUserDataHandler().getLoginUser().getUser());
            List<Goods> goodsList = new ArrayList<>();
            for (OutboundedGoods goods: mGoodsList) {
                if(goods.getCurrentNumber() > 0){
                    Goods info = goods.getInfo();
                    // Overwrites the number on the Goods returned by getInfo with the remaining
                    // quantity before adding it to the bill.
                    info.setNumber(goods.getCurrentNumber());
                    goodsList.add(info);
                }
            }
            bill.setGoodsList(goodsList);
            mCreateBillService.createBill(bill,createCallback);
        }else {
            mCompleteNodeService.completeTaskNode(mTask,completeCallback);
        }
    }

    /**
     * Returns false, and reports failure code 0 to the view, only when some positive quantity
     * remains and the storehouse id is empty or null. A fully outbound list passes with any id,
     * because the submit then completes the node without a bill.
     */
    private boolean checkValidInfo(String storehouseId){
        if(mGoodsList != null){
            double sum = 0;
            for (OutboundedGoods goods: mGoodsList) {
                sum += Math.max(goods.getCurrentNumber(), 0);
            }
            if(sum > 0){
                if(TextUtils.isEmpty(storehouseId)){
                    if(mView != null){
                        mView.onCreateStorehouseBillFailure(0,"请选择出库仓库");
                    }
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Success chains straight into node completion, so the view hears success only after both the
     * bill step and the node step succeed.
     */
    private ICreateStorehouseBill.Callback createCallback = new ICreateStorehouseBill.Callback() {
        @Override
        public void onCreateBillSuccess() {
            mCompleteNodeService.completeTaskNode(mTask,completeCallback);
        }

        @Override
        public void onCreateBillFailure(int code, String errorMessage) {
            if(mView != null){
                mView.onCreateStorehouseBillFailure(code,errorMessage);
            }
        }
    };

    /**
     * Shared by both submit paths; it reports through the same view methods as bill creation.
     */
    private ICompleteNode.Callback completeCallback = new ICompleteNode.Callback() {
        @Override
        public void onCompleteTaskNodeSuccess() {
            if(mView != null){
                mView.onCreateStorehouseBill();
            }
        }

        @Override
        public void onCompleteTaskNodeFailure(int code, String errorMessage) {
            if(mView != null){
                mView.onCreateStorehouseBillFailure(code,errorMessage);
            }
        }
    };
}
