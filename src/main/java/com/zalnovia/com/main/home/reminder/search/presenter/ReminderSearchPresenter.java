/*
 * Forwards a search keyword to the reminder service and relays the outcome to the view. On success
 * only the reminder list is passed on, and the request and count details are dropped. On failure
 * the code and message are passed on unchanged. No thread switch happens here, so the view has to
 * handle that.
 */
package com.zalnovia.com.main.home.reminder.search.presenter;

import com.zalnovia.com.main.home.reminder.list.bean.Reminder;
import com.zalnovia.com.main.home.reminder.list.model.GetReminderService;
import com.zalnovia.com.main.home.reminder.list.model.IGetReminder;
import com.zalnovia.com.main.home.reminder.search.view.IReminderSearchView;

import java.util.List;

public class ReminderSearchPresenter implements IReminderSearchPresenter {

    private IReminderSearchView mView;
    private IGetReminder mService;

    public ReminderSearchPresenter(IReminderSearchView view) {
        mView = view;
        // The service is created here rather than passed in, so each presenter has its own
        // instance.
        mService = new GetReminderService();
    }

    @Override
    public void searchReminder(String keyword) {
        // The same fixed arguments, 1 and 1000, go with every search.
        mService.searchReminders(keyword, 1, 1000, new IGetReminder.Callback() {
            @Override
            public void onGetReminders(List<Reminder> reminders, int requestType, int requestPage, int reminderCount, int toDoReminderCount, int weekReminderCount, int closedReminderCount, int allReminderCount) {
                mView.onGetReminders(reminders);
            }

            @Override
            public void onGetRemindersFailure(int code, String errMsg) {
                mView.onGetRemindersFailure(code, errMsg);
            }
        });
    }
}
