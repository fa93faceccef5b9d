/*
 * Turns a StorehouseBill into a JSON request body and sends it to the bill-creation endpoint
 * through HTTPMgr, reporting the outcome to an ICreateStorehouseBill.Callback. Store id and type
 * are always written, optional text values are added only when non-empty, and the related user is
 * added only when present. Each goods entry becomes its own JSON object inside the pdtArr array.
 * When a callback is given, a success first asks DataHandler to request misc data again and then
 * tells the callback.
 */
package com.zalnovia.com.main.home.stock.bill.create.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.bean.Client;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.main.home.stock.bill.list.bean.StorehouseBill;
import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

import java.util.ArrayList;
import java.util.List;

public class CreateStorehouseBillService implements ICreateStorehouseBill {
    private static final String URL_CREATE_BILL = "https://stock-service.example/api/app/internal/store/bill/inout/create";

    @Override
    public void createBill(StorehouseBill bill, final Callback callback) {
        // The store id is read without a null check, so the bill must already have a storehouse.
        JSONObject params = new JSONObject();
        params.put("store_id", bill.getStorehouse().getStorehouseId());
        params.put("type", bill.getType());
        if (!TextUtils.isEmpty(bill.getExtId())) {
            params.put("ext_id", bill.getExtId());
        }

        Client client = bill.getClient();
        if(client != null) {
            if (!TextUtils.isEmpty(client.getName())) {
                params.put("customer_name", client.getName());
            }
        }

        if(!TextUtils.isEmpty(bill.getRemark())) {
            params.put("note", bill.getRemark());
        }

        User relatedUser = bill.getRelatedUser();
        if(relatedUser != null) {
            params.put("relate_uid", relatedUser.getUserId());
        }

        // Stays null when the bill has no goods list, and then pdtArr is left out of the request
        // entirely; an empty list still sends an empty array.
        List<JSONObject> goodsListParams = null;
        if(bill.getGoodsList() != null) {
            goodsListParams = new ArrayList<>();
            for (int j = 0; j < bill.getGoodsList().size(); j++) {
                Goods goods = bill.getGoodsList().get(j);

                // id, sku_id, sku_key, name and the numeric values are written even when they are
                // empty; the keys below are added only for non-empty text.
                JSONObject goodsParams = new JSONObject();
                goodsParams.put("id", goods.getGoodsId());
                goodsParams.put("sku_id", goods.getSKUId());
                goodsParams.put("sku_key", goods.getSpecification());
                goodsParams.put("name", goods.getName());
                goodsParams.put("num", goods.getNumber());
                goodsParams.put("sale", goods.getSalePrice());
                goodsParams.put("cost", goods.getCostPrice());
                goodsParams.put("settle", goods.getSettlePrice());
                if(!TextUtils.isEmpty(goods.getSKUId())) {
                    goodsParams.put("sku_id", goods.getSKUId());
                }
                if(!TextUtils.isEmpty(goods.getSKUCode())) {
                    goodsParams.put("sku_code", goods.getSKUCode());
                }
                if(!TextUtils.isEmpty(goods.getSNO())) {
                    goodsParams.put("code", goods.getSNO());
                }
                if(!TextUtils.isEmpty(goods.getCover())) {
                    goodsParams.put("cover", goods.getCover());
                }
                if(!TextUtils.isEmpty(goods.getUnit())) {
                    goodsParams.put("unit", goods.getUnit());
                }
                if(!TextUtils.isEmpty(goods.getRemark())) {
                    goodsParams.put("note", goods.getRemark());
                }

                goodsListParams.add(goodsParams);
            }
            params.put("pdtArr", goodsListParams);
        }

        HTTPRequest request = new HTTPRequest.Builder()
                .params(params)
                .url(URL_CREATE_BILL)
                .build();
        // Both outcomes are dropped silently when no callback is given.
        HTTPMgr.sendRequest(request, new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject response, int code) {
                if (callback != null) {
                    DataHandler.getInstance().getMiscDataHandler().requestMiscData(null);
                    callback.onCreateBillSuccess();
                }
            }

            @Override
            public void failure(int code, String message) {
                if (callback != null) {
                    callback.onCreateBillFailure(code, message);
                }
            }
        });
    }
}
