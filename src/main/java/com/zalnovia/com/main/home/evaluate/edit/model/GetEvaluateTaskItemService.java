/*
 * Fetches the list of evaluation items from the server and turns each JSON element into an
 * EvaluateTaskItem through getItemWithJSON. requestItems posts an empty parameter object and
 * expects a JSON array back. Unlike GetEvaluateTaskDetailService, it fills in no values or
 * hasValue flags. The items, or the failure code and message, go to the callback when one is set.
 */
package com.zalnovia.com.main.home.evaluate.edit.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.main.home.evaluate.edit.bean.EvaluateTaskItem;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

import java.util.ArrayList;
import java.util.List;

public class GetEvaluateTaskItemService implements IGetEvaluteTaskItem{

    @Override
    public void requestItems(Callback callback) {
        JSONObject object = new JSONObject();
        HTTPMgr.sendRequest(new HTTPRequest.Builder()
                .params(object)
                .url("https://service.example/api/app/internal/orderSet/evaluation/list")
                .build(), new HTTPCallback<JSONArray>() {
            @Override
            public void success(JSONArray response, int statusCode) {
                List<EvaluateTaskItem> items = handleData(response);
                if(callback != null){
                    callback.onGetItems(items);
                }
            }

            @Override
            public void failure(int code, String msg) {
                if(callback != null){
                    callback.onGetItemsFailure(code,msg);
                }
            }
        });
    }

    /**
     * Keeps the server's order. Each element must be a JSON object for the cast to hold.
     */
    private List<EvaluateTaskItem> handleData(JSONArray response){
        List<EvaluateTaskItem> items = new ArrayList<>();
        for (int i = 0 ; i < response.size(); i++){
            JSONObject jsonObject = (JSONObject) response.get(i);
            EvaluateTaskItem item = EvaluateTaskItem.getItemWithJSON(jsonObject);
            items.add(item);
        }
        return items;
    }

}
