package com.zalnovia.com.main.home.knowledge.list.presenter;

/**
 * Contract between the knowledge list screen and its presenter; both calls need the session token
 * and user id for the request.
 */
public interface IKnowledgePresenter {

    // 加载知识库列表
    void reloadKnowledgeDocs(String token, int userId);

    // 加载知识库列表：分页
    void loadMoreKnowledgeDocs(String token, int userId);
}
