package com.zalnovia.com.main.home.reminder.detail.detail.presenter;

import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.main.home.client.detail.model.GetClientTaskService;
import com.zalnovia.com.main.home.client.detail.model.IGetClientTask;
import com.zalnovia.com.main.home.reminder.detail.detail.model.GetReminderDetailService;
import com.zalnovia.com.main.home.reminder.detail.detail.model.HandleReminderService;
import com.zalnovia.com.main.home.reminder.detail.detail.model.IGetReminderDetail;
import com.zalnovia.com.main.home.reminder.detail.detail.model.IHandleReminder;
import com.zalnovia.com.main.home.reminder.detail.detail.view.IReminderDetailView;
import com.zalnovia.com.main.home.reminder.list.bean.Reminder;

import java.util.List;

/**
 * Relays each request to its service and the result to the view; the client's tasks are those of
 * the client detail's task list (first page only).
 */
public class ReminderDetailPresenter implements IReminderDetailPresenter {

    /**
     * Page size of the single request made. A client with more than 100 tasks shows only the first
     * 100.
     */
    private final int REQUEST_TASK_NUMBER = 100;

    private IReminderDetailView mView;
    private IGetReminderDetail mGetDetailService;
    private IGetClientTask mGetTaskService;
    private IHandleReminder mHandleService;

    public ReminderDetailPresenter(IReminderDetailView view) {
        mView = view;
        mGetDetailService = new GetReminderDetailService();
        mGetTaskService = new GetClientTaskService();
        mHandleService = new HandleReminderService();
    }

    @Override
    public void requestDetail(String reminderId) {
        mGetDetailService.requestReminderDetail(reminderId, new IGetReminderDetail.Callback() {
            @Override
            public void onGetReminderDetail(Reminder reminder) {
                // true marks a server result, as opposed to the reminder the screen was opened
                // with.
                mView.onGetReminderDetail(reminder, true);
            }

            @Override
            public void onGetReminderDetailFailure(int code, String message) {
                mView.onGetReminderDetailFailure(code, message);
            }
        });
    }

    @Override
    public void requestTasks(String clientId) {
        // Always page 1. The page and total in the reply are dropped, so no further pages are
        // fetched.
        mGetTaskService.requestClientTasks(clientId, 1, REQUEST_TASK_NUMBER, new IGetClientTask.Callback() {
            @Override
            public void onGetClientTasks(List<Task> tasks, int page, int total) {
                mView.onGetReminderTasks(tasks);
            }

            @Override
            public void onGetClientTasksFailure(int code, String error) {
                mView.onGetReminderTasksFailure(code, error);
            }
        });
    }

    @Override
    public void handleReminder(int type, Reminder reminder) {
        // type goes to the service as given, and the callback dispatches on the type it hands
        // back.
        mHandleService.handleReminder(type, reminder, new IHandleReminder.Callback() {
            @Override
            public void onHandleReminderSuccess(int type) {
                // A type other than delete, close or reopen calls nothing on the view, on success
                // or on failure.
                if (type == HandleReminderService.HANDLE_REMINDER_TYPE_DELETE) {
                    mView.onDeleteReminderSuccess();
                } else if (type == HandleReminderService.HANDLE_REMINDER_TYPE_CLOSE) {
                    mView.onCloseReminderSuccess();
                } else if (type == HandleReminderService.HANDLE_REMINDER_TYPE_REOPEN) {
                    mView.onReopenReminderSuccess();
                }
            }

            @Override
            public void onHandleReminderFailure(int type, int code, String msg) {
                if (type == HandleReminderService.HANDLE_REMINDER_TYPE_DELETE) {
                    mView.onDeleteReminderFailure(code, msg);
                } else if (type == HandleReminderService.HANDLE_REMINDER_TYPE_CLOSE) {
                    mView.onCloseReminderFailure(code, msg);
                } else if (type == HandleReminderService.HANDLE_REMINDER_TYPE_REOPEN) {
                    mView.onReopenReminderFailure(code, msg);
                }
            }
        });
    }
}
