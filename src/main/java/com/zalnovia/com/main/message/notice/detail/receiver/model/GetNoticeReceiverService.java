package com.zalnovia.com.main.message.notice.detail.receiver.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.main.message.notice.detail.receiver.bean.NoticeReceiver;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

import java.util.ArrayList;
import java.util.List;

public class GetNoticeReceiverService implements IGetNoticeReceiver {

    @Override
    public void requestNoticeReceivers(String noticeId, final Callback callback) {
        JSONObject params = new JSONObject();
        params.put("noticeId", noticeId);

        HTTPRequest request = new HTTPRequest.Builder()
                .params(params)
                .url("https://service.example/api/app/internal/notice/receiver")
                .build();
        HTTPMgr.sendRequest(request, new HTTPCallback<JSONArray>() {
            @Override
            public void success(final JSONArray data, final int code) {

                List<NoticeReceiver> receivers = handData(data);

                if (callback != null) {
                    callback.onGetNoticeReceivers(receivers);
                }
            }

            @Override
            public void failure(final int code, final String errorMessage) {
                if (callback != null) {
                    callback.onGetNoticeReceiversFailure(code, errorMessage);
                }
            }
        });
    }

    private List<NoticeReceiver> handData(JSONArray data) {
        List<NoticeReceiver> receivers = new ArrayList<>();

        for (int i = 0; i < data.size(); i ++) {
            JSONObject object = (JSONObject) data.get(i);
            User user = JSONObject.toJavaObject(object, User.class);
            NoticeReceiver receiver = JSONObject.toJavaObject(object, NoticeReceiver.class);
            receiver.setInfo(user);

            receivers.add(receiver);
        }

        return receivers;
    }
}
