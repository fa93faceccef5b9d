package com.zalnovia.com.main.home.knowledge.list.model;

import com.zalnovia.com.main.home.knowledge.list.bean.KnowledgeDoc;

import java.util.List;

public interface IGetKnowledgeDoc {
    void requestDocs(String category, int sortType, int page, int size, Callback callback);
    void searchDocs(String key, Callback callback);

    /**
     * key carries the category id given to requestDocs, or null for a search. count is the total
     * count passed through from the HTTP callback.
     */
    interface Callback {
        void onGetDocs(List<KnowledgeDoc> docs, String key, int page, int count);
        void onGetDocsFailure(String key, int code, String message);
    }
}
