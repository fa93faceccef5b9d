/*
 * Fetches a user's goods list over HTTP and turns the JSON array reply into Goods objects for a
 * callback. requestUserGoodsList sends the user id as the user_id parameter to a fixed endpoint
 * through HTTPMgr. On success handleData parses the array in order, and the list goes to
 * onGetGoodsList. On failure the code and message go to onGetGoodsListFailure. A null callback
 * drops the outcome.
 */
package com.zalnovia.com.main.home.mygoods.manager.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.helper.beanparser.GoodsParser;
import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

import java.util.ArrayList;
import java.util.List;

public class GetUserGoodsService implements IGetUserGoods {
  @Override
  public void requestUserGoodsList(int userId, final Callback callback) {
    JSONObject params = new JSONObject();
    params.put("user_id", userId);

    HTTPRequest request = new HTTPRequest.Builder()
         .params(params)
            .url("https://api.example/api/app/internal/store/report/personal/empStock")
            .build();
    HTTPMgr.sendRequest(request, new HTTPCallback<JSONArray>() {
      @Override
      public void success(JSONArray data, int responseCode) {
        List<Goods> goodsList = handleData(data);
        if (callback != null) {
          callback.onGetGoodsList(goodsList);
        }
      }

      @Override
      public void failure(int errorCode, String errorMsg) {
        if (callback != null) {
          callback.onGetGoodsListFailure(errorCode, errorMsg);
        }
      }
    });
  }

  /**
   * Builds one Goods per array element, keeping the server's order; an empty array gives an empty
   * list.
   */
  private List<Goods> handleData(JSONArray data) {
    List<Goods> goodsList = new ArrayList<>();

    for (int i = 0; i < data.size(); i++) {
      // Each element is cast to JSONObject before GoodsParser reads it.
      JSONObject obj = (JSONObject) data.get(i);
      Goods goods = GoodsParser.parse(obj);
      goodsList.add(goods);
    }

    return goodsList;
  }
}
