/*
 * Fetches notice pages from one server endpoint, filtered either by creator or by a search
 * keyword, and turns the returned JSON array into Notice objects. Both public methods lead into
 * the private requestNotices. It builds the parameters, sends the request through HTTPMgr and
 * hands the caller's callback three things: the parsed list, the requested page and the server's
 * total count.
 */
package com.zalnovia.com.main.message.notice.list.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.helper.beanparser.NoticeParser;
import com.zalnovia.com.main.message.notice.list.bean.Notice;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

import java.util.ArrayList;
import java.util.List;

public class GetNoticeService implements IGetNotice {

    @Override
    public void requestNotices(int createrId, int page, int limit, Callback callback) {
        requestNotices(createrId, null, page, limit, callback);
    }

    @Override
    public void searchNotices(String key, Callback callback) {
        // A search always asks for page 1 with a limit of 1000, so its results come in a single
        // request.
        requestNotices(0, key, 1, 1000, callback);
    }

    private void requestNotices(int creatorId, String key, int page, int limit, Callback callback){
        JSONObject params = new JSONObject();
        params.put("page", page);
        params.put("limit", limit);

        // A key and a creator filter are never sent together, because any non-null key, even an
        // empty one, replaces createrId.
        if(key != null)
            params.put("key", key);
        else
            params.put("createrId", creatorId);

        HTTPRequest request = new HTTPRequest.Builder().params(params)
                .url("https://service.example/api/app/internal/notice/list").build();

        HTTPMgr.sendRequest(request, new HTTPCallback<JSONArray>() {
            @Override
            public void success(JSONArray data, int totalCount) {
                List<Notice> notices = handleData(data);

                // page is the page captured from the request, not one read from the response, and
                // a null callback drops the result.
                if(callback != null)
                    callback.onGetNotices(notices, page, totalCount);
            }

            @Override
            public void failure(int errCode, String errMsg) {
                if(callback != null)
                    callback.onGetNoticesFailure(errCode, errMsg);
            }
        });
    }

    /**
     * Each array element is cast to JSONObject before NoticeParser turns it into a Notice, and the
     * list keeps the array's order.
     */
    private List<Notice> handleData(JSONArray array){
        List<Notice> notices = new ArrayList<>();

        for(int i =0; i <array.size(); i++)
            notices.add(NoticeParser.parseNotice(((JSONObject)array.get(i))));

        return notices;
    }
}
