package com.zalnovia.com.main.home.knowledge.list.view;

import com.zalnovia.com.main.home.knowledge.list.bean.KnowledgeDoc;

import java.util.List;

/**
 * Callbacks from the presenter with the full accumulated list, the page just loaded, and whether
 * every doc is loaded.
 */
public interface IKnowledgeView {

    void onGetKnowledgeDocs(List<KnowledgeDoc> docs, int pageNum, boolean finished);

    void onGetKnowledgeDocsFailure(int code, String message);
}
