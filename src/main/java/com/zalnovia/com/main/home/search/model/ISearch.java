/*
 * Contract for a paged keyword task search whose callback receives one page of tasks, its page
 * number and the total match count, or a failure.
 */
package com.zalnovia.com.main.home.search.model;

import com.zalnovia.com.common.bean.Task;

import java.util.List;

public interface ISearch {

    interface Callback {
        void onGetTasks(List<Task> tasks, int page, int count);
        void onFailure(int code, String message);
    }

    void search(String keyword, int page, int limit, Callback callback);

}
