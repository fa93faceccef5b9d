package com.zalnovia.com.main.home.search.view;

import com.zalnovia.com.common.bean.Task;

import java.util.List;

public interface ISearchView {

    /**
     * allLoaded is true when all matches are loaded, as the presenter computes it.
     */
    void onGetTasks(List<Task> tasks, boolean allLoaded);

    void onGetTasksFailure(int code, String message);

}
