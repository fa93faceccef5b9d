/*
 * Entry point the view calls to start or continue a keyword task search.
 */
package com.zalnovia.com.main.home.search.presenter;

public interface ISearchPresenter {

    void searchTask(String keyword);

}
