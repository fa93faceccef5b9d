/*
 * Builds the JSON request body for a new notice from a Notice, posts it through HTTPMgr, and
 * reports the result through ICreateNotice.Callback. Title, content and noticeType are always
 * sent; cover and the receiver id list are added only when present. On success the create-notice
 * broadcast is sent before the callback, so other listeners hear of the new notice even when the
 * callback is null.
 */
package com.zalnovia.com.main.message.notice.create.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.common.manager.BroadcastSender;
import com.zalnovia.com.main.message.notice.list.bean.Notice;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Create notice service.
 */
public class CreateNoticeService implements ICreateNotice {

    @Override
    public void createNotice(Notice notice, final Callback callback) {
        JSONObject params = new JSONObject();
        params.put("title", notice.getTitle());
        // The content is HTML-escaped and wrapped in one paragraph, so text such as a<b is sent as
        // <p>a&lt;b</p>.
        params.put("content", "<p>" + TextUtils.htmlEncode(notice.getContent()) + "</p>");
        if (!TextUtils.isEmpty(notice.getCover())) {
            params.put("cover", notice.getCover());
        }
        // A non-empty receiver list selects noticeType 2 and sends their user ids, e.g. receivers
        // with ids 5 and 9 give receiverIdArr [5, 9]; a null or empty list sends type 1 with no
        // ids.
        if (notice.getReceivers() != null && notice.getReceivers().size() > 0) {
            params.put("noticeType", 2);
            List<Integer> usersIds = new ArrayList<>();
            for (int i = 0; i < notice.getReceivers().size(); i++) {
                usersIds.add(notice.getReceivers().get(i).getUserId());
            }
            params.put("receiverIdArr", usersIds);
        } else {
            params.put("noticeType", 1);
        }
        HTTPRequest request = new HTTPRequest.Builder()
                .params(params)
                .url("https://notice-api.example/api/app/internal/notice/add")
                .build();

        HTTPMgr.sendRequest(request, new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject object, int code) {
                BroadcastSender.sendCreateNoticeBroadcast();
                if (callback != null) callback.onCreateNoticeSuccess();
            }

            @Override
            public void failure(int errorCode, String errorMessage) {
                if (callback != null) callback.onCreateNoticeFailure(errorCode, errorMessage);
            }
        });
    }
}
