/*
 * Keeps one accumulated list per reminder tab (to-do, week, closed, all), asks GetReminderService
 * for pages of each, and forwards results and failures to the matching IReminderView method.
 * Reload methods request page 1, which clears that tab's list; load-more methods derive the next
 * page from how many items the list already holds. Each success appends the new page and tells the
 * view whether the list has reached the server's total. Closing a reminder goes through
 * HandleReminderService, and only handle type 2 is reported back.
 */
package com.zalnovia.com.main.home.reminder.list.presenter;

import com.zalnovia.com.main.home.reminder.detail.detail.model.HandleReminderService;
import com.zalnovia.com.main.home.reminder.detail.detail.model.IHandleReminder;
import com.zalnovia.com.main.home.reminder.list.bean.Reminder;
import com.zalnovia.com.main.home.reminder.list.model.GetReminderService;
import com.zalnovia.com.main.home.reminder.list.model.IGetReminder;
import com.zalnovia.com.main.home.reminder.list.view.IReminderView;

import java.util.ArrayList;
import java.util.List;

public class ReminderPresenter implements IReminderPresenter {

    /**
     * Page size sent as limit on every list request; the next-page formula also divides by it, so
     * both must stay in step.
     */
    private final int REQUEST_NUMBER = 10;

    /**
     * Type codes sent to the server and used to pick a list; the response counts count0, count2,
     * count4 and count5 correspond to them.
     */
    private final int REQUEST_TYPE_TO_DO_REMINDER = 0;
    private final int REQUEST_TYPE_WEEK_REMINDER = 2;
    private final int REQUEST_TYPE_CLOSED_REMINDER = 4;
    private final int REQUEST_TYPE_ALL_REMINDER = 5;

    private IReminderView mView;

    private IGetReminder mGetReminderService;

    private IHandleReminder mHandleService;

    /**
     * Each list holds every reminder loaded so far for its tab; its size drives the next page
     * number and the loaded-all check.
     */
    private List<Reminder> mToDoReminders;
    private List<Reminder> mWeekReminders;
    private List<Reminder> mClosedReminders;
    private List<Reminder> mAllReminders;

    public ReminderPresenter(IReminderView view) {

        mView = view;

        mGetReminderService = new GetReminderService();

        mHandleService = new HandleReminderService();

        mToDoReminders = new ArrayList<>();
        mWeekReminders = new ArrayList<>();
        mClosedReminders = new ArrayList<>();
        mAllReminders = new ArrayList<>();
    }

    @Override
    public void reloadToDoReminders(String categoryId) {
        requestReminders(categoryId, REQUEST_TYPE_TO_DO_REMINDER, 1, REQUEST_NUMBER);
    }

    @Override
    public void loadMoreToDoReminders(String categoryId) {
        // The next page is one past the pages already held, with a partial page rounded up: 0
        // items gives page 1, 10 gives page 2, and 15 gives ceil(1.5) + 1 = 3.
        int page = (int)Math.ceil(mToDoReminders.size()/(double)REQUEST_NUMBER) + 1;
        requestReminders(categoryId, REQUEST_TYPE_TO_DO_REMINDER, page, REQUEST_NUMBER);
    }

    @Override
    public void reloadWeekReminders(String categoryId) {
        requestReminders(categoryId, REQUEST_TYPE_WEEK_REMINDER, 1, REQUEST_NUMBER);
    }

    @Override
    public void loadMoreWeekReminders(String categoryId) {
        int page = (int)Math.ceil(mWeekReminders.size()/(double)REQUEST_NUMBER) + 1;
        requestReminders(categoryId, REQUEST_TYPE_WEEK_REMINDER, page, REQUEST_NUMBER);
    }

    @Override
    public void reloadClosedReminders(String categoryId) {
        requestReminders(categoryId, REQUEST_TYPE_CLOSED_REMINDER, 1, REQUEST_NUMBER);
    }

    @Override
    public void loadMoreClosedReminders(String categoryId) {
        int page = (int)Math.ceil(mClosedReminders.size()/(double)REQUEST_NUMBER) + 1;
        requestReminders(categoryId, REQUEST_TYPE_CLOSED_REMINDER, page, REQUEST_NUMBER);
    }

    @Override
    public void reloadAllReminders(String categoryId) {
        requestReminders(categoryId, REQUEST_TYPE_ALL_REMINDER, 1, REQUEST_NUMBER);
    }

    @Override
    public void loadMoreAllReminders(String categoryId) {
        int page = (int)Math.ceil(mAllReminders.size()/(double)REQUEST_NUMBER) + 1;
        requestReminders(categoryId, REQUEST_TYPE_ALL_REMINDER, page, REQUEST_NUMBER);
    }

    private void requestReminders(String categoryId, final int type, final int page, int limit) {
        // Failure is routed by the type captured here, while success uses the type and page echoed
        // back by the service.
        mGetReminderService.requestReminders(categoryId, type, page, limit, new IGetReminder.Callback() {
            @Override
            public void onGetReminders(List<Reminder> reminders, int requestType, int requestPage, int reminderCount, int toDoReminderCount, int weekReminderCount, int closedReminderCount, int allReminderCount) {
                ReminderPresenter.this.onGetReminders(reminders, requestType, requestPage, reminderCount, toDoReminderCount, weekReminderCount, closedReminderCount, allReminderCount);
            }

            @Override
            public void onGetRemindersFailure(int code, String msg) {
                ReminderPresenter.this.onGetRemindersFailure(type, code, msg);
            }
        });
    }

    /**
     * Appends one page to the tab's list and notifies the view with only that page, not the whole
     * list.
     */
    private void onGetReminders(List<Reminder> reminders, int requestType, int requestPage, int reminderCount, int toDoReminderCount, int weekReminderCount, int closedReminderCount, int allReminderCount) {
        List<Reminder> allReminders;
        if (requestType == REQUEST_TYPE_TO_DO_REMINDER) {
            allReminders = mToDoReminders;
        } else if (requestType == REQUEST_TYPE_WEEK_REMINDER) {
            allReminders = mWeekReminders;
        } else if (requestType == REQUEST_TYPE_CLOSED_REMINDER) {
            allReminders = mClosedReminders;
        } else {
            // Types other than 0, 2 and 4 fall through to the all-reminders list.
            allReminders = mAllReminders;
        }
        // Page 1 means a reload, so old items are dropped before appending; later pages add to
        // what is already there.
        if (requestPage == 1) {
            allReminders.clear();
        }
        allReminders.addAll(reminders);
        if (requestType == REQUEST_TYPE_TO_DO_REMINDER) {
            // haveLoadedAll compares the accumulated size with the server's count: 20 held against
            // a count of 20 gives true, so the view can stop asking for more.
            if (mView != null)
                mView.onGetToDoReminders(reminders, requestPage, reminderCount, toDoReminderCount, weekReminderCount, closedReminderCount, allReminderCount, allReminders.size() >= reminderCount);
        } else if (requestType == REQUEST_TYPE_WEEK_REMINDER) {
            if (mView != null)
                mView.onGetWeekReminders(reminders, requestPage, reminderCount, toDoReminderCount, weekReminderCount, closedReminderCount, allReminderCount, allReminders.size() >= reminderCount);
        } else if (requestType == REQUEST_TYPE_CLOSED_REMINDER) {
            if (mView != null)
                mView.onGetClosedReminders(reminders, requestPage, reminderCount, toDoReminderCount, weekReminderCount, closedReminderCount, allReminderCount, allReminders.size() >= reminderCount);
        } else {
            if (mView != null)
                mView.onGetAllReminders(reminders, requestPage, reminderCount, toDoReminderCount, weekReminderCount, closedReminderCount, allReminderCount, allReminders.size() >= reminderCount);
        }
    }

    /**
     * Mirrors the success routing, including the fall-through to the all-reminders failure for
     * unknown types; the lists are left unchanged.
     */
    private void onGetRemindersFailure(int requestType, int code, String msg) {
        if (requestType == REQUEST_TYPE_TO_DO_REMINDER) {
            if (mView != null)
                mView.onGetToDoRemindersFailure(code, msg);
        } else if (requestType == REQUEST_TYPE_WEEK_REMINDER) {
            if (mView != null)
                mView.onGetWeekRemindersFailure(code, msg);
        } else if (requestType == REQUEST_TYPE_CLOSED_REMINDER) {
            if (mView != null)
                mView.onGetClosedRemindersFailure(code, msg);
        } else {
            if (mView != null)
                mView.onGetAllRemindersFailure(code, msg);
        }
    }

    @Override
    public void onHandleReminder(int type, Reminder reminder) {
        // Any handle type other than 2 finishes without telling the view, on success or failure.
        mHandleService.handleReminder(type, reminder, new IHandleReminder.Callback() {
            @Override
            public void onHandleReminderSuccess(int handleType) {
                // 2 means closing
                if (handleType == 2) {
                    mView.onCloseReminderSuccess();
                }
            }

            @Override
            public void onHandleReminderFailure(int handleType, int code, String msg) {
                if (handleType == 2) {
                    mView.onCloseReminderFailure(code, msg);
                }
            }
        });
    }
}
