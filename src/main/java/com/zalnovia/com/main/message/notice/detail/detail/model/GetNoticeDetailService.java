/*
 * Fetches one notice by id, parses the noticeInfo object of the reply into a Notice, hands it to
 * an optional callback, then broadcasts that a detail was loaded. Transport errors and an empty
 * reply both end in the failure callback.
 */
package com.zalnovia.com.main.message.notice.detail.detail.model;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.manager.BroadcastSender;
import com.zalnovia.com.helper.beanparser.NoticeParser;
import com.zalnovia.com.main.message.notice.list.bean.Notice;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

public class GetNoticeDetailService implements IGetNoticeDetail {
    @Override
    public void requestDetail(String id, Callback callback) {
        JSONObject params = new JSONObject();
        params.put("noticeId", id);

        HTTPRequest request = new HTTPRequest.Builder()
                .params(params)
                .url("https://service.example/api/app/internal/notice/detail")
                .build();

        HTTPMgr.sendRequest(request, new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject response, int statusCode) {
                // A successful call with a null body counts as a failure, with error code 0 and a
                // fixed message, since there is nothing to parse.
                if (response != null) {
                    JSONObject noticeJson = response.getJSONObject("noticeInfo");
                    Notice notice = NoticeParser.parseNotice(noticeJson);

                    if (callback != null) {
                        callback.onGetNoticeDetail(notice);
                    }

                    // The broadcast goes out after the callback and only on the parsed-reply path,
                    // whether or not a callback was given.
                    BroadcastSender.sendBroadCast("GET_NOTICE_DETAIL_BROADCAST");
                    return;
                }

                if (callback != null) {
                    callback.onGetNoticeDetailFailure(0, "该通知不存在");
                }
            }

            @Override
            public void failure(int errorCode, String msg) {
                if (callback != null) {
                    callback.onGetNoticeDetailFailure(errorCode, msg);
                }
            }
        });
    }
}
