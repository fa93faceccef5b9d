package com.zalnovia.com.main.home.schedule.view;

import com.zalnovia.com.common.bean.Task;

import java.util.List;

/**
 * Callbacks of the schedule screen.
 */
public interface IScheduleView {

    /**
     * sections holds five task lists, one per day from today on; hasMore is true when the server
     * holds more to-do tasks than were loaded.
     */
    void onGetTasks(List<List<Task>> sections, boolean hasMore);

    /**
     * Called instead of onGetTasks when the request fails.
     */
    void onGetTasksFailure(int code, String message);
}
