/*
 * View callback that receives the refreshed status list. The presenter passes in its own reused
 * list instance.
 */
package com.zalnovia.com.main.home.task.tofinish.view;

import com.zalnovia.com.main.home.task.tofinish.bean.TaskStatus;

import java.util.List;

public interface IToFinishTaskView {
    void onGetTaskStatusList(List<TaskStatus> data);
}
