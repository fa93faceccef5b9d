/*
 * Fetches the users linked to one goods item. requestUsers sends the goods' product and SKU ids as
 * JSON parameters through HTTPMgr and expects a JSON array back. handleData converts each element
 * to a GoodsRelatedUser. The resulting list, or the failure code and text, is handed to the
 * caller's callback.
 */
package com.zalnovia.com.main.home.stock.usergoods.detail.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.main.home.stock.usergoods.detail.bean.GoodsRelatedUser;
import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

import java.util.ArrayList;
import java.util.List;

public class GetGoodsRelatedUserService implements IGetGoodsRelatedUser {

    @Override
    public void requestUsers(Goods goods, final Callback callback) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("product_id", goods.getGoodsId());
        jsonObject.put("sku_id", goods.getSKUId());

        HTTPRequest request = new HTTPRequest.Builder().params(jsonObject).url("https://service.example/api/app/internal/store/report/personal/skuStock").build();

        HTTPMgr.sendRequest(request, new HTTPCallback<JSONArray>() {
            @Override
            public void success(JSONArray jsonArray, int code) {
                List<GoodsRelatedUser> users = handleData(jsonArray);

                // The callback may be null, in which case the result is dropped.
                if(callback != null) {
                    callback.onGetUsers(users);
                }
            }

            @Override
            public void failure(int code, String desc) {
                if(callback != null) {
                    callback.onGetUsersFailure(code, desc);
                }
            }
        });
    }

    private List<GoodsRelatedUser> handleData(JSONArray jsonArray) {
        List<GoodsRelatedUser> users = new ArrayList<>();

        // An empty array yields an empty list, which the table shows as only the titles and a zero
        // total.
        for (int i = 0; i < jsonArray.size(); i++) {
            // Each array element must be a JSON object, or this cast throws.
            JSONObject jsonObject = (JSONObject) jsonArray.get(i);

            // Conversion goes through the @JSONField setters, so the keys user_name and stock land
            // in name and number.
            GoodsRelatedUser user = JSONObject.toJavaObject(jsonObject, GoodsRelatedUser.class);

            users.add(user);
        }

        return users;
    }
}
