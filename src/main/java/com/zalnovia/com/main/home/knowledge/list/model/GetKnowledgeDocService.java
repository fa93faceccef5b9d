/*
 * Fetches knowledge documents from one list endpoint, either a paged list for a category and sort
 * type or an unpaged keyword search. Both public methods go through one private requestDocs that
 * builds the parameters, sends the request through HTTPMgr, turns the returned JSON array into
 * docs and reports to the Callback, echoing the category back as its key.
 */
package com.zalnovia.com.main.home.knowledge.list.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.helper.beanparser.KnowledgeDocParser;
import com.zalnovia.com.main.home.knowledge.list.bean.KnowledgeDoc;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

import java.util.ArrayList;
import java.util.List;

public class GetKnowledgeDocService implements IGetKnowledgeDoc {

    @Override
    public void requestDocs(String category, int sortType, int page, int size, Callback callback) {
        requestDocs(category, null, sortType, page, size, callback);
    }

    @Override
    public void searchDocs(String key, Callback callback) {
        // Sort type, page and size are passed but go unused in the request because a non-null key
        // takes the search branch; the callback still receives page 0.
        requestDocs(null, key, 0, 0, 1000, callback);
    }

    private void requestDocs(String category, String key, int sortType, int page, int size, Callback callback) {
        JSONObject params = new JSONObject();

        // A key takes precedence over the category and turns paging off.
        if (key != null) {
            params.put("key", key);
            params.put("isLimit", false);
        } else {
            // A null category leaves categoryId out, so only sort and paging are sent.
            if (category != null) {
                params.put("categoryId", category);
            }
            params.put("sortType", sortType);
            params.put("page", page);
            params.put("limit", size);
            params.put("isLimit", true);
        }

        HTTPRequest request = new HTTPRequest.Builder().params(params)
                .url("https://service.example/api/app/internal/knowledge/list")
                .build();

        HTTPMgr.sendRequest(request, new HTTPCallback<JSONArray>() {
            @Override
            public void success(JSONArray data, int count) {
                List<KnowledgeDoc> docs = handleData(data);
                if (callback != null) {
                    // The category is echoed as the key so the caller can match a reply to its
                    // request; for a search it is null.
                    callback.onGetDocs(docs, category, page, count);
                }
            }

            @Override
            public void failure(int code, String message) {
                if (callback != null) {
                    callback.onGetDocsFailure(category, code, message);
                }
            }
        });
    }

    private List<KnowledgeDoc> handleData(JSONArray data) {
        List<KnowledgeDoc> docs = new ArrayList<>();
        for (int i = 0; i < data.size(); i ++) {
            // Each element is cast to JSONObject, so a non-object entry throws ClassCastException;
            // an empty array gives an empty list.
            KnowledgeDoc doc = KnowledgeDocParser.parseDoc((JSONObject) data.get(i));
            docs.add(doc);
        }
        return docs;
    }
}
