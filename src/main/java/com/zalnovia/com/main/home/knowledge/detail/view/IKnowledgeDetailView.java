/*
 * Callbacks the knowledge detail screen implements to receive either the loaded document or an
 * error code and message.
 */
package com.zalnovia.com.main.home.knowledge.detail.view;

import com.zalnovia.com.main.home.knowledge.list.bean.KnowledgeDoc;

public interface IKnowledgeDetailView {

    void onGetKnowledgeDetail(KnowledgeDoc doc);
    void onGetKnowledgeDetailFailure(int errorCode, String errorMessage);
}
