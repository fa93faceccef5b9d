/*
 * Submits an edited task by reusing the editing flow of its parent presenter and overriding only
 * the server commit step. On success it first writes an operation log entry for the task and then
 * tells the view the commit succeeded. On failure it passes the server's code and message straight
 * to the view.
 */
package com.zalnovia.com.main.home.task.detail.modify.presenter;

import android.content.Context;

import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskLog;
import com.zalnovia.com.main.home.task.detail.log.model.IWriteTaskLog;
import com.zalnovia.com.main.home.task.detail.log.model.WriteTaskLogService;
import com.zalnovia.com.main.home.task.detail.modify.model.IModifyTask;
import com.zalnovia.com.main.home.task.detail.modify.model.ModifyTaskService;
import com.zalnovia.com.main.home.task.edit.presenter.EditTaskPresenter;
import com.zalnovia.com.main.home.task.edit.view.IEditTaskView;

import java.util.List;

public class ModifyTaskPresenter extends EditTaskPresenter {
    private IModifyTask mModifyTaskService = new ModifyTaskService();
    private IWriteTaskLog mWriteTaskLogService = new WriteTaskLogService();

    public ModifyTaskPresenter(Context context, IEditTaskView view, Task task,
							   List<String> selectedAssist) {
        super(context, view, task, selectedAssist);
    }

    /**
     * Overrides the parent's commit step and sends mTask, the task held by the parent, to the
     * modify service.
     */
    @Override
    protected void commitToServer() {
        mModifyTaskService.modifyTask(mTask, new IModifyTask.Callback() {
            @Override
            public void onModifyTaskSuccess() {
                // The view's success does not depend on the log outcome, because both log
                // callbacks are empty.
                commitLog();
                mView.onCommitSuccess();
            }

            @Override
            public void onModifyTaskFailure(int errorCode, String message) {
                mView.onCommitFailure(errorCode, message);
            }
        });
    }

    /**
     * Builds an operation-type log entry tied to mTask with a fixed text and hands it to the log
     * service. Both outcomes of the write are ignored.
     */
    private void commitLog() {
        TaskLog log = new TaskLog();
        log.setTask(mTask);
        log.setType(TaskLog.LOG_TYPE_OPERATION);
        log.setTextContent("修改了任务。");
        mWriteTaskLogService.commitLog(log, new IWriteTaskLog.Callback() {
            @Override
            public void onCommitLogSuccess() {
            }

            @Override
            public void onCommitLogFailure(int errorCode, String message) {

            }
        });
    }
}
