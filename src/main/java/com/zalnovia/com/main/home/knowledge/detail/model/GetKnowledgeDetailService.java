/*
 * Fetches one knowledge document by id: requestDetail posts a JSON body holding the id through
 * HTTPMgr, parses the reply with KnowledgeDocParser and reports the outcome through the callback
 * it was given. Each call gets its own anonymous HTTPCallback, so no state is shared between
 * requests.
 */
package com.zalnovia.com.main.home.knowledge.detail.model;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.helper.beanparser.KnowledgeDocParser;
import com.zalnovia.com.main.home.knowledge.list.bean.KnowledgeDoc;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

public class GetKnowledgeDetailService implements IGetKnowledgeDetail {

    @Override
    public void requestDetail(String docID, Callback callback) {
        JSONObject jsonObject = new JSONObject();
        // The server reads the id under the key "docId".
        jsonObject.put("docId", docID);
        HTTPMgr.sendRequest(new HTTPRequest.Builder()
                        .params(jsonObject)
                        .url("https://service.example/api/app/internal/knowledge/detail")
                        .build(),
                new HTTPCallback<JSONObject>() {
                    @Override
                    public void success(JSONObject data, int statusCode) {
                        // A successful reply with no body counts as a missing document, so it is
                        // reported as a failure with error code 0 and a fixed message instead of a
                        // null doc.
                        if (data != null) {
                            KnowledgeDoc doc = KnowledgeDocParser.parseDoc(data);

                            // The callback may be null, in which case the result is dropped; the
                            // failure paths check it the same way.
                            if (callback != null) {
                                callback.onGetKnowledgeDocDetail(doc);
                            }
                        } else {
                            if (callback != null) {
                                callback.onGetKnowledgeDocDetailFailure(0, "该资料不存在");
                            }
                        }
                    }

                    @Override
                    public void failure(int errorCode, String errorMessage) {
                        if (callback != null) {
                            callback.onGetKnowledgeDocDetailFailure(errorCode, errorMessage);
                        }
                    }
                });
    }
}
