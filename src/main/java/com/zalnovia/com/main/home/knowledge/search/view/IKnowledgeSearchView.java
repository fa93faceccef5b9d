package com.zalnovia.com.main.home.knowledge.search.view;

import com.zalnovia.com.main.home.knowledge.list.bean.KnowledgeDoc;

import java.util.List;

/**
 * Results of a knowledge search; they may come on a network thread.
 */
public interface IKnowledgeSearchView {

    /**
     * Receives the docs matched by one search.
     */
    void onGetDocs(List<KnowledgeDoc> docs);

    /**
     * The code and message are passed on as the service reported them.
     */
    void onGetDocsFailure(int code, String message);
}
