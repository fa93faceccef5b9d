/*
 * Accumulates the results for the current keyword, loading them from SearchService in pages of
 * 500. It restarts at page 1 when the keyword changes, and after each page it gives the view the
 * whole list so far and whether it holds every match.
 */
package com.zalnovia.com.main.home.search.presenter;

import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.main.home.search.model.ISearch;
import com.zalnovia.com.main.home.search.model.SearchService;
import com.zalnovia.com.main.home.search.view.ISearchView;

import java.util.ArrayList;
import java.util.List;

public class SearchPresenter implements ISearchPresenter {

    private static final String TAG = "SearchPresenter";
    private final int REQUEST_NUMBER = 500;

    private ISearchView mView;
    private ISearch mSearchService;

    private List<Task> mTasks;
    private String mKeyword;

    public SearchPresenter(ISearchView view) {
        mView = view;
        mSearchService = new SearchService();
        mTasks = new ArrayList<>();
    }

    @Override
    public void searchTask(String keyword) {
        // The next page follows the tasks already held: 0 held gives page 1, 500 gives ceil(1.0)+1
        // = 2, 730 gives ceil(1.46)+1 = 3.
        int page = (int) (Math.ceil(mTasks.size() / (REQUEST_NUMBER * 1.0)) + 1);
        // A different keyword restarts at page 1, because the held tasks belong to the old
        // keyword; the very first search (mKeyword null) keeps the computed page.
        if (mKeyword != null && !mKeyword.equals(keyword)) {
            page = 1;
        }
        mKeyword = keyword;

        mSearchService.search(keyword, page, REQUEST_NUMBER, new ISearch.Callback() {
            @Override
            public void onGetTasks(List<Task> tasks, int page, int count) {
                // A first page replaces the held results, so a new keyword's matches are not
                // appended to the previous keyword's.
                if (page == 1) {
                    mTasks.clear();
                }

                mTasks.addAll(tasks);
                // allLoaded becomes true once the held list reaches the server count, e.g. 500 and
                // then 230 more against a count of 730.
                mView.onGetTasks(mTasks, mTasks.size() == count);
            }

            @Override
            public void onFailure(int code, String message) {
                mView.onGetTasksFailure(code, message);
            }
        });
    }
}
