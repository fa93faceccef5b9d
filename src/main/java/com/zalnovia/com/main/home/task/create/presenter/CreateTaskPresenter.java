/*
 * Creates a new task by reusing the whole edit-task flow from EditTaskPresenter and replacing only
 * the submit step. commitToServer sends the inherited mTask through a create service and passes
 * that service's success or failure on to the inherited edit view's onCommitSuccess and
 * onCommitFailure.
 */
package com.zalnovia.com.main.home.task.create.presenter;

import android.content.Context;

import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.main.home.task.create.model.CreateTaskService;
import com.zalnovia.com.main.home.task.create.model.ICreateTask;
import com.zalnovia.com.main.home.task.edit.presenter.EditTaskPresenter;
import com.zalnovia.com.main.home.task.edit.view.IEditTaskView;

import java.util.List;

public class CreateTaskPresenter extends EditTaskPresenter {

    private ICreateTask mCreateTaskService;

    public CreateTaskPresenter(Context context,
                               IEditTaskView view,
                               Task task,
                               List<String> taskCategories) {
        super(context, view, task, taskCategories);
        // Built once per presenter, so every commit from this instance goes through the same
        // service object.
        mCreateTaskService = new CreateTaskService();
    }

    @Override
    protected void commitToServer() {
        mCreateTaskService.createTask(mTask, new ICreateTask.Callback() {
            @Override
            public void onCreateTaskSuccess() {
                mView.onCommitSuccess();
            }

            @Override
            public void onCreateTaskFailure(int status, String msg) {
                mView.onCommitFailure(status, msg);
            }
        });
    }
}
