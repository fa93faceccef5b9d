/*
 * Requests one order's details and builds an Order from the reply's info object, then fills in
 * derived parts: a goods list with its summed value, a photo list, and a list of charge rows for
 * display. Nested arrays are parsed by hand after the top-level mapping, and the setters overwrite
 * whatever the mapping gave those fields. The finished order goes to the callback; failures pass
 * the code and message through.
 */
package com.zalnovia.com.main.home.task.detail.detail.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.bean.Photo;
import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;
import com.zalnovia.com.main.home.task.detail.detail.bean.Order;
import com.zalnovia.com.main.person.proceeds.list.bean.ChargeItem;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

import java.util.ArrayList;
import java.util.List;

public class GetOrderDetailService implements IGetOrderDetail {

    @Override
    public void requestOrderDetail(String orderId, final Callback callback) {
        /*
        order_id
         */
        JSONObject params = new JSONObject();
        params.put("order_id", orderId);

        HTTPRequest request = new HTTPRequest.Builder()
                .params(params)
                .url("https://api.service.example/api/app/internal/order/detail")
                .build();

        HTTPMgr.sendRequest(request, new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject jsonObject, int code) {
                JSONObject infoJSON = jsonObject.getJSONObject("info");
                Order order = JSONObject.toJavaObject(infoJSON, Order.class);

                // 商品处理
                JSONArray pdtInfo = infoJSON.getJSONArray("pdt_info");
                if (pdtInfo != null) {
                    List<Goods> goodsList = new ArrayList<>();
                    // The total is the sum of sale price times quantity over all goods; for
                    // example, 10.0 × 3 plus 5.5 × 2 gives 41.0.
                    double total = 0;
                    for (int i = 0; i < pdtInfo.size();i++) {
                        JSONObject object = (JSONObject)pdtInfo.get(i);
                        Goods goods = JSONObject.toJavaObject(object, Goods.class);
                        goodsList.add(goods);
                        total += goods.getSalePrice() * goods.getNumber();
                    }

                    // 商品列表
                    order.setGoodsList(goodsList);
                    // 商品总额
                    order.setGoodsMoney(total);
                } else {
                    // 补空
                    order.setGoodsList(new ArrayList<Goods>());
                }

                // 图片列表
                JSONArray images = infoJSON.getJSONArray("images");

                // Photos default to an empty list, so a missing images array still leaves the
                // order with a non-null list.
                List<Photo> photos = new ArrayList<>();
                if (images != null) {
                    for (int i = 0; i < images.size(); i++) {
                        JSONObject object = (JSONObject) images.get(i);
                        Photo photo = JSONObject.toJavaObject(object, Photo.class);
                        photos.add(photo);
                    }
                }

                order.setPhotos(photos);


                JSONArray overallFeeArr = infoJSON.getJSONArray("overall_feearr");
                List<ChargeItem> chargeItems = new ArrayList<>();

                // 商品总额
                if (order.getGoodsList().size() > 0) {
                    // The goods-total row comes first and only when there is at least one goods
                    // item; when pdt_info is absent, the goods list was set empty above, so this
                    // row is skipped.
                    ChargeItem goodsTotalChargeItem = new ChargeItem();
                    goodsTotalChargeItem.setName("商品总额");
                    goodsTotalChargeItem.setMoney(order.getGoodsMoney());
                    chargeItems.add(goodsTotalChargeItem);
                }

                // 费用明细
                if (overallFeeArr != null) {
                    // Each fee entry from the reply is appended after the goods row, in reply
                    // order.
                    for (int i = 0;i < overallFeeArr.size();i++) {
                        JSONObject object = (JSONObject) overallFeeArr.get(i);
                        ChargeItem chargeItem = JSONObject.toJavaObject(object, ChargeItem.class);
                        chargeItems.add(chargeItem);
                    }
                }

                // 合计金额
                if (chargeItems.size() > 0) {
                    // The deal money and paid money rows close the list and are added only when
                    // some goods or fee row exists, so an order with neither gets an empty charge
                    // list.
                    ChargeItem dealMoneyChargeItem = new ChargeItem();
                    dealMoneyChargeItem.setName("合计金额");
                    // These amounts come from the mapped info object, not from the rows above, so
                    // they need not equal their sum.
                    dealMoneyChargeItem.setMoney(order.getDealMoney());
                    chargeItems.add(dealMoneyChargeItem);

                    ChargeItem paidMoneyChargeItem = new ChargeItem();
                    paidMoneyChargeItem.setName("已付款");
                    paidMoneyChargeItem.setMoney(order.getPaidMoney());
                    chargeItems.add(paidMoneyChargeItem);
                }

                order.setChargeItems(chargeItems);

                if (callback != null) {
                    callback.onGetOrderDetail(order);
                }
            }

            @Override
            public void failure(int code, String errorInfo) {
                if (callback != null) {
                    callback.onGetOrderDetailFailure(code, errorInfo);
                }
            }
        });
    }
}
