/*
 * Presenter contract that starts loading the detail of the document with the given id.
 */
package com.zalnovia.com.main.home.knowledge.detail.presenter;

public interface IKnowledgeDetailPresenter {

    void requestKnowledgeDetail(String docID);
}
