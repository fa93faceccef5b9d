/*
 * Fetches one page of wallet records, for a team or a person, and converts the returned JSON array
 * into WalletDetailLog objects. It hands them to the callback together with the requested page and
 * the count reported by the response. The success and failure paths both do nothing when callback
 * is null.
 */
package com.zalnovia.com.main.person.wallet.detail.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.main.person.wallet.detail.bean.WalletDetailLog;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

import java.util.ArrayList;
import java.util.List;

public class GetWalletDetailLogsService implements IGetWalletDetailLogs {

    @Override
    public void requestLogs(boolean isTeam, final int page, int limit, final Callback callback) {
        JSONObject params = new JSONObject();
        params.put("page", page);
        params.put("limit", limit);

        // isTeam only chooses between the team and user balance-log paths; the parameters are the
        // same.
        String url = "https://service.example/api/app/internal/".concat(isTeam ? "pay/team/balanceLog" : "pay/user/balanceLog");

        HTTPMgr.sendRequest(new HTTPRequest.Builder().params(params).url(url).build(), new HTTPCallback<JSONArray>() {
            @Override
            public void success(JSONArray response, int count) {
                List<WalletDetailLog> logs = handleData(response);
                if (callback != null) {
                    // The count from the response is forwarded as the callback's total.
                    callback.onGetLogs(logs, page, count);
                }
            }

            @Override
            public void failure(int code, String errMsg) {
                if (callback != null) {
                    callback.onFailure(code, errMsg);
                }
            }
        });
    }



    private List<WalletDetailLog> handleData(JSONArray array) {
        List<WalletDetailLog> logs = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            // Each array element is cast to a JSON object.
            JSONObject jsonObj = (JSONObject) array.get(i);
            WalletDetailLog obj = JSONObject.toJavaObject(jsonObj, WalletDetailLog.class);
            // Calling setLogType again after parsing recomputes the title now that teamId is
            // certainly set. If fastjson ran setLogType before setTeamId, the first pass saw
            // teamId 0 and picked a personal title; for example, team_id 5 with log_type 6 only
            // gets "购买订单套餐" on this second pass.
            obj.setLogType(obj.getLogType());
            logs.add(obj);
        }
        return logs;
    }
}
