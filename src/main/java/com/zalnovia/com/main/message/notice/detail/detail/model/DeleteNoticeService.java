/*
 * Sends a delete request for one notice and reports the outcome through an optional callback.
 * Nothing is returned, so the result arrives only through that callback.
 */
package com.zalnovia.com.main.message.notice.detail.detail.model;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

public class DeleteNoticeService implements IDeleteNotice {
    @Override
    public void deleteNotice(String id, Callback callback) {
        // The id travels as the single request parameter, noticeId.
        JSONObject params = new JSONObject();
        params.put("noticeId", id);

        HTTPRequest request = new HTTPRequest.Builder()
                .params(params)
                .url("https://service.example/api/app/internal/notice/delete")
                .build();

        HTTPMgr.sendRequest(request, new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject response, int statusCode) {
                // A null callback is allowed: the request still goes out, but its result is
                // dropped. The response body is ignored on success.
                if (callback != null) {
                    callback.onDeleteNoticeSuccess();
                }
            }

            @Override
            public void failure(int errorCode, String msg) {
                if (callback != null) {
                    callback.onDeleteNoticeFailure(errorCode, msg);
                }
            }
        });
    }
}
