/*
 * Fetches, for one ext id, a JSON array of per-SKU summed quantities and forwards it to an
 * IGetSKUSum.Callback. The request body holds only ext_id, and the HTTP layer's success and
 * failure map one to one onto onGetSKUSum and onFailure.
 */
package com.zalnovia.com.main.home.task.detail.outbound.edit.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

public class GetSKUSumService implements IGetSKUSum {
    @Override
    public void requestSKUSum(String extId,final Callback callback) {
        JSONObject params = new JSONObject();
        params.put("ext_id", extId);
        HTTPRequest request = new HTTPRequest.Builder()
                .params(params)
                .url("https://service.example/api/app/internal/store/bill/inout/extSkuSum")
                .build();
        // Both branches skip a null callback, so a caller can pass null and fire the request
        // without hearing back.
        HTTPMgr.sendRequest(request, new HTTPCallback<JSONArray>() {
            @Override
            public void success(JSONArray data, int code) {
                if(callback != null){
                    callback.onGetSKUSum(data);
                }
            }

            @Override
            public void failure(int code, String errorMsg) {
                if(callback != null){
                    callback.onFailure(code,errorMsg);
                }
            }
        });
    }
}
