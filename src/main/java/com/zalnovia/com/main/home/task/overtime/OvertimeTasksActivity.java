package com.zalnovia.com.main.home.task.overtime;

import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.main.home.task.overtime.presenter.IOvertimeTasksPresenter;
import com.zalnovia.com.main.home.task.overtime.presenter.OvertimeTasksPresenter;
import com.zalnovia.com.main.home.task.overtime.view.IOvertimeTasksView;
import com.zalnovia.com.main.home.task.statustask.StatusTasksActivity;
import com.zalnovia.com.main.home.task.statustask.presenter.IStatusTasksPresenter;

import java.util.List;

/**
 * The tasks past their time (已超时), opened from the home screen's overtime tile; the list of
 * StatusTasksActivity, with the overtime tasks.
 */
public class OvertimeTasksActivity extends StatusTasksActivity implements IOvertimeTasksView {

    @Override
    protected String getListTitle() {
        return "已超时";
    }

    @Override
    protected IStatusTasksPresenter createPresenter() {
        // The activity serves as both the context and the view.
        final IOvertimeTasksPresenter presenter = new OvertimeTasksPresenter(this, this);
        // The base list works with IStatusTasksPresenter; this wrapper passes every call unchanged
        // to the overtime presenter.
        return new IStatusTasksPresenter() {
            @Override
            public void refreshTasks() {
                presenter.refreshTasks();
            }

            @Override
            public void reloadTasks() {
                presenter.reloadTasks();
            }

            @Override
            public void loadMoreTasks() {
                presenter.loadMoreTasks();
            }

            @Override
            public void handleTask(Task task, boolean canJustHandle) {
                presenter.handleTask(task, canJustHandle);
            }

            @Override
            public void assignTask(Task task, List<User> users) {
                presenter.assignTask(task, users);
            }

            @Override
            public void detachView() {
                // Detaching reaches the wrapped presenter, so it stops calling back into a
                // finished activity.
                presenter.detachView();
            }
        };
    }
}
