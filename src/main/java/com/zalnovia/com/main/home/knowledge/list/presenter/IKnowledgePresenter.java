package com.zalnovia.com.main.home.knowledge.list.presenter;

/**
 * Contract between the knowledge list screen and its presenter; both calls take the category id
 * and the sort type for the request.
 */
public interface IKnowledgePresenter {

    // 加载知识库列表
    void reloadKnowledgeDocs(String categoryId, int sortType);

    // 加载知识库列表：分页
    void loadMoreKnowledgeDocs(String categoryId, int sortType);
}
