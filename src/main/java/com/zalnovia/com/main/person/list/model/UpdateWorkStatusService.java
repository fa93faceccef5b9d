/*
 * Sends a work-status change to the server and passes the result to the caller's callback. HTTPMgr
 * delivers the result to an HTTPCallback, which success and failure forward to the Callback
 * unchanged.
 */
package com.zalnovia.com.main.person.list.model;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.bean.WorkStatus;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

public class UpdateWorkStatusService implements IUpdateWorkStatus{

    @Override
    public void updateWorkStatus(WorkStatus workStatus, Callback callback) {
        JSONObject params = new JSONObject();
        // The request carries only the status id, under the key "jobId". No other user or team
        // field is sent.
        params.put("jobId", workStatus.getStatusId());
        String url = "https://api.service.example/api/app/internal/user/setJobStatus";
        HTTPMgr.sendRequest(new HTTPRequest.Builder()
                .params(params).url(url).build(), new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject response, int code) {
                // A null callback is accepted. The request is still sent, and its result is
                // dropped.
                if (callback != null) {
                    callback.onUpdateWorkStatusSuccess();
                }
            }
            @Override
            public void failure(int code, String message) {
                // The HTTP code and message are passed on as received, so callers see the
                // transport's error values.
                if (callback != null) {
                    callback.onUpdateWorkStatusFailure(code, message);
                }
            }
        });
    }
}
