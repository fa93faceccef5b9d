/*
 * Turns a KnowledgeDoc into a JSON body and posts it to the knowledge-add endpoint through
 * HTTPMgr. On success it first sends the create-knowledge broadcast and then tells the callback;
 * on failure it passes the status code and message on unchanged. The callback may be null, and the
 * broadcast is still sent.
 */
package com.zalnovia.com.main.home.knowledge.create.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.manager.BroadcastSender;
import com.zalnovia.com.main.home.knowledge.list.bean.KnowledgeDoc;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

public class CreateKnowledgeService implements ICreateKnowledge {

    @Override
    public void createKnowledge(final KnowledgeDoc doc, final Callback callback) {
        JSONObject mJSONObject = new JSONObject();
        mJSONObject.put("title", doc.getTitle());
        // Content is HTML-escaped and wrapped in a single paragraph, so plain text goes to the
        // server as HTML; for example "a<b" is sent as "<p>a&lt;b</p>".
        mJSONObject.put("content", "<p>" + TextUtils.htmlEncode(doc.getContent()) + "</p>");
        mJSONObject.put("isShare", doc.isAllowShare());
        // Category id and cover are left out of the body when missing or empty, rather than sent
        // as null or empty values.
        if (doc.getCategory() != null && !TextUtils.isEmpty(doc.getCategory().getCategoryId())) {
            mJSONObject.put("categoryId", doc.getCategory().getCategoryId());
        }
        if (!TextUtils.isEmpty(doc.getCover())) {
            mJSONObject.put("cover", doc.getCover());
        }

        HTTPRequest request = new HTTPRequest.Builder()
                .params(mJSONObject)
                .url("https://app-server.example/api/app/internal/knowledge/add")
                .build();
        HTTPMgr.sendRequest(request, new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject jo, int code) {
                // The broadcast goes out before the callback, and it is sent even when no callback
                // was given.
                BroadcastSender.sendCreateKnowledgeBroadcast();

                if (callback != null) {
                    callback.onCreateKnowledgeSuccess();
                }
            }

            @Override
            public void failure(int statusCode, String errorMsg) {
                if (callback != null) {
                    callback.onCreateKnowledgeFailure(statusCode, errorMsg);
                }
            }
        });
    }
}
