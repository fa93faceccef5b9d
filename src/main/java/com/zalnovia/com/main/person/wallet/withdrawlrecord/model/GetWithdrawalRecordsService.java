package com.zalnovia.com.main.person.wallet.withdrawlrecord.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.main.person.wallet.withdrawlrecord.bean.WithdrawalRecord;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches one page of withdrawals; the company and the personal wallet use different paths.
 */
public class GetWithdrawalRecordsService implements IGetWithdrawalRecords {

    @Override
    public void requestRecords(boolean isCompanyWallet, final int page, int limit, final Callback callback) {
        JSONObject params = new JSONObject();
        params.put("page", page);
        params.put("limit", limit);

        // Only the last path part differs between the company and the personal wallet.
        String url = "https://api.example/api/app/internal/" + (isCompanyWallet ? "pay/team/withdrawList" : "pay/user/withdrawList");
        HTTPMgr.sendRequest(new HTTPRequest.Builder().params(params).url(url).build(), new HTTPCallback<JSONArray>() {
            @Override
            public void success(JSONArray result, int count) {
                // The result is never null: HTTPMgr sends an empty array when data is not JSON.
                List<WithdrawalRecord> records = new ArrayList<>();
                for (int i = 0; i < result.size(); i++) {
                    records.add(JSONObject.toJavaObject(result.getJSONObject(i), WithdrawalRecord.class));
                }
                if (callback != null) {
                    // The requested page is passed back, so the presenter knows which page
                    // arrived. The count is 0 when the server sends none.
                    callback.onGetRecords(records, page, count);
                }
            }

            @Override
            public void failure(int code, String errMsg) {
                // The callback may be null; the answer is then dropped.
                if (callback != null) {
                    callback.onGetRecordsFailure(code, errMsg);
                }
            }
        });
    }
}
