/*
 * Async contract for creating a document; the result comes back through Callback as a success or
 * as a status code with a message.
 */
package com.zalnovia.com.main.home.knowledge.create.model;

import com.zalnovia.com.main.home.knowledge.list.bean.KnowledgeDoc;

public interface ICreateKnowledge {

    void createKnowledge(KnowledgeDoc doc, Callback callback);

    interface Callback {

        void onCreateKnowledgeSuccess();

        void onCreateKnowledgeFailure(int statusCode, String errorMsg);
    }
}
