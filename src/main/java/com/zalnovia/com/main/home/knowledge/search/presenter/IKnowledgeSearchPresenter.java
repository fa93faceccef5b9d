package com.zalnovia.com.main.home.knowledge.search.presenter;

/**
 * Searches knowledge docs by keyword and hands the matches to the view.
 */
public interface IKnowledgeSearchPresenter {

    /**
     * Matches and failures are delivered to IKnowledgeSearchView.
     */
    void searchDocs(String keyword);
}
