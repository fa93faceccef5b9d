/*
 * Contract for loading one knowledge document's detail; results come back through Callback as
 * either the parsed doc or an error code and message.
 */
package com.zalnovia.com.main.home.knowledge.detail.model;

import com.zalnovia.com.main.home.knowledge.list.bean.KnowledgeDoc;

public interface IGetKnowledgeDetail {

    public interface Callback {
        void onGetKnowledgeDocDetail(KnowledgeDoc doc);
        void onGetKnowledgeDocDetailFailure(int errorCode, String errorMessage);
    }

    void requestDetail(String docID, Callback callback);
}
