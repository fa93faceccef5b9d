package com.zalnovia.com.main.home.schedule.presenter;

import android.content.Context;

import com.zalnovia.com.common.bean.Date;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.main.home.schedule.view.IScheduleView;
import com.zalnovia.com.main.home.task.todo.model.GetToDoTasksService;
import com.zalnovia.com.main.home.task.todo.model.IGetToDoTasks;
import com.zalnovia.com.main.home.task.todo.presenter.ToDoTasksPresenter;
import com.zalnovia.com.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the user's to-do tasks in time order and splits them by their planned time (task_time)
 * into five days, today first; tasks planned outside these days are left out.
 */
public class SchedulePresenter implements ISchedulePresenter {

    public static final int DAY_COUNT = 5;

    /**
     * One page of up to 500 tasks; tasks beyond it are not sectioned and only show up as hasMore.
     */
    private final int REQUEST_NUMBER = 500;

    private Context mContext;
    private IScheduleView mView;
    private IGetToDoTasks mGetToDoTasksService;

    public SchedulePresenter(Context context, IScheduleView view) {
        mContext = context;
        mView = view;
        mGetToDoTasksService = new GetToDoTasksService();
    }

    @Override
    public void detachView() {
        // Once detached, replies and failures are dropped.
        mView = null;
    }

    @Override
    public String[] getDayTitles() {
        String[] titles = new String[DAY_COUNT];
        titles[0] = "今天";
        titles[1] = "明天";
        Date day = new Date(new java.util.Date());
        // The date advances for every index, so index 2 is today plus two days even though 0 and 1
        // have fixed titles.
        for (int i = 0; i < DAY_COUNT; i++) {
            if (i > 1) {
                titles[i] = DateUtil.formatDate(day, "M月d日");
            }
            day = day.nextDay();
        }
        return titles;
    }

    @Override
    public void requestTasks() {
        // Page 1 of all to-do tasks, ascending by time.
        mGetToDoTasksService.requestToDoTasks(ToDoTasksPresenter.TO_DO_TASKS_TYPE_ALL, ToDoTasksPresenter.SORT_TYPE_TIME,
                "ascending", 1, REQUEST_NUMBER, new IGetToDoTasks.Callback() {
            @Override
            public void onGetTasks(List<Task> tasks, int[] totalNumbers) {
                if (mView == null) {
                    return;
                }
                List<List<Task>> sections = new ArrayList<>();
                // Day 0 is the date when the reply arrives.
                Date day = new Date(new java.util.Date());
                for (int i = 0; i < DAY_COUNT; i++) {
                    List<Task> section = new ArrayList<>();
                    // Each day scans the whole list; a task whose time falls on none of the five
                    // days lands in no section.
                    for (Task task : tasks) {
                        if (day.sameDay(new Date(new java.util.Date(task.getTaskTimestamp())))) {
                            section.add(task);
                        }
                    }
                    sections.add(section);
                    day = day.nextDay();
                }
                // count0 is the number of all to-do tasks on the server.
                mView.onGetTasks(sections, tasks.size() < totalNumbers[0]);
            }

            @Override
            public void onFailure(int code, String error) {
                if (mView != null) {
                    mView.onGetTasksFailure(code, error);
                }
            }
        });
    }
}
