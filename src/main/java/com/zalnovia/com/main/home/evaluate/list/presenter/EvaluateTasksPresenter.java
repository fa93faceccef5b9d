/*
 * Keeps four paged lists of evaluated tasks, one per category (waiting, good, normal, bad), and
 * feeds them to the view. Each reload method asks for page 1, and each load-more method works out
 * the next page from how many items that category's list already holds. requestTasks calls the
 * service, and its callback routes the response by the captured type. Page 1 clears the list
 * before the new items are appended. The view then receives the accumulated list, the page,
 * whether all items are loaded, and the four category totals.
 */
package com.zalnovia.com.main.home.evaluate.list.presenter;

import com.zalnovia.com.main.home.evaluate.list.bean.EvaluateTask;
import com.zalnovia.com.main.home.evaluate.list.model.GetEvaluateTaskService;
import com.zalnovia.com.main.home.evaluate.list.model.IGetEvaluateTask;
import com.zalnovia.com.main.home.evaluate.list.view.IEvaluateTasksView;

import java.util.ArrayList;
import java.util.List;

public class EvaluateTasksPresenter implements IEvaluateTasksPresenter {

    /**
     * Sent as the request's "type" and used to choose which list a response updates. These values
     * differ from the type constants in EvaluateTask.
     */
    private final int EVALUATE_TASK_TYPE_WAITING = 0;
    private final int EVALUATE_TASK_TYPE_GOOD = 1;
    private final int EVALUATE_TASK_TYPE_NORMAL = 2;
    private final int EVALUATE_TASK_TYPE_BAD = 3;

    /**
     * Page size for every request. The load-more methods divide by the literal 10.0 rather than
     * this field, so the two must change together.
     */
    private final int REQUEST_NUMBER = 10;

    private IEvaluateTasksView mView;
    private IGetEvaluateTask mGetEvaluateTaskService;

    /**
     * Each list holds every item loaded so far for its category across pages, and reload replaces
     * it from page 1.
     */
    private List<EvaluateTask> mWaitingTasks;
    private List<EvaluateTask> mGoodTasks;
    private List<EvaluateTask> mNormalTasks;
    private List<EvaluateTask> mBadTasks;

    public EvaluateTasksPresenter(IEvaluateTasksView view) {
        mView = view;
        mGetEvaluateTaskService = new GetEvaluateTaskService();

        mWaitingTasks = new ArrayList<>();
        mGoodTasks = new ArrayList<>();
        mNormalTasks = new ArrayList<>();
        mBadTasks = new ArrayList<>();
    }

    /**
     * Empty: mView stays referenced, so responses that arrive later are still delivered to the
     * view.
     */
    @Override
    public void detachView() {

    }

    @Override
    public void reloadWaitingTasks(String startTime, String endTime) {
        requestTasks(EVALUATE_TASK_TYPE_WAITING, startTime, endTime, 1, REQUEST_NUMBER);
    }

    /**
     * Example: an empty list gives ceil(0)+1 = 1, 20 items give ceil(2.0)+1 = 3, and 15 items give
     * ceil(1.5)+1 = 3.
     */
    @Override
    public void loadMoreWaitingTasks(String startTime, String endTime) {
        // next page after the pages already loaded
        int page = (int) (Math.ceil(mWaitingTasks.size() / 10.0) + 1);
        requestTasks(EVALUATE_TASK_TYPE_WAITING, startTime, endTime, page, REQUEST_NUMBER);
    }

    @Override
    public void reloadGoodTasks(String startTime, String endTime) {
        requestTasks(EVALUATE_TASK_TYPE_GOOD, startTime, endTime, 1, REQUEST_NUMBER);
    }

    @Override
    public void loadMoreGoodTasks(String startTime, String endTime) {
        int page = (int) (Math.ceil(mGoodTasks.size() / 10.0) + 1);
        requestTasks(EVALUATE_TASK_TYPE_GOOD, startTime, endTime, page, REQUEST_NUMBER);
    }

    @Override
    public void reloadNormalTasks(String startTime, String endTime) {
        requestTasks(EVALUATE_TASK_TYPE_NORMAL, startTime, endTime, 1, REQUEST_NUMBER);
    }

    @Override
    public void loadMoreNormalTasks(String startTime, String endTime) {
        int page = (int) (Math.ceil(mNormalTasks.size() / 10.0) + 1);
        requestTasks(EVALUATE_TASK_TYPE_NORMAL, startTime, endTime, page, REQUEST_NUMBER);
    }

    @Override
    public void reloadBadTasks(String startTime, String endTime) {
        requestTasks(EVALUATE_TASK_TYPE_BAD, startTime, endTime, 1, REQUEST_NUMBER);
    }

    @Override
    public void loadMoreBadTasks(String startTime, String endTime) {
        int page = (int) (Math.ceil(mBadTasks.size() / 10.0) + 1);
        requestTasks(EVALUATE_TASK_TYPE_BAD, startTime, endTime, page, REQUEST_NUMBER);
    }

    /**
     * The anonymous callback captures type to route the response. Its own page parameter shadows
     * the outer one and carries the page the service reports.
     */
    private void requestTasks(final int type, String startTime, String endTime, final int page, final int limit) {
        mGetEvaluateTaskService.requestTasks(type, startTime, endTime, page, limit, new IGetEvaluateTask.Callback() {
            @Override
            public void onGetEvaluatesTasks(List<EvaluateTask> tasks, int page, int count, int waiting, int good, int normal, int bad) {
                if (type == EVALUATE_TASK_TYPE_WAITING) {
                    // With count 23 and 10 per page, pages 1 to 3 bring the list to 23 items, and
                    // 23 >= 23 tells the view nothing more remains.
                    if (page == 1) {
                        mWaitingTasks.clear();
                    }
                    mWaitingTasks.addAll(tasks);
                    // The view receives the presenter's own list object, so a later response
                    // changes the same list the view already holds.
                    mView.onGetWaitingTasks(mWaitingTasks, page, mWaitingTasks.size() >= count, waiting, good, normal, bad);
                } else if (type == EVALUATE_TASK_TYPE_GOOD) {
                    if (page == 1) {
                        mGoodTasks.clear();
                    }
                    mGoodTasks.addAll(tasks);
                    mView.onGetGoodTasks(mGoodTasks, page, mGoodTasks.size() >= count, waiting, good, normal, bad);
                } else if (type == EVALUATE_TASK_TYPE_NORMAL) {
                    if (page == 1) {
                        mNormalTasks.clear();
                    }
                    mNormalTasks.addAll(tasks);
                    mView.onGetNormalTasks(mNormalTasks, page, mNormalTasks.size() >= count, waiting, good, normal, bad);
                } else if (type == EVALUATE_TASK_TYPE_BAD) {
                    if (page == 1) {
                        mBadTasks.clear();
                    }
                    mBadTasks.addAll(tasks);
                    mView.onGetBadTasks(mBadTasks, page, mBadTasks.size() >= count, waiting, good, normal, bad);
                }
            }

            @Override
            public void onGetEvaluatesTasksFailure(int code, String msg) {
                // A failure leaves the category's list as it was and only reports the code and
                // message to the matching view method.
                if (type == EVALUATE_TASK_TYPE_WAITING) {
                    mView.onGetWaitingTasksFailure(code, msg);
                } else if (type == EVALUATE_TASK_TYPE_GOOD) {
                    mView.onGetGoodTasksFailure(code, msg);
                } else if (type == EVALUATE_TASK_TYPE_NORMAL) {
                    mView.onGetNormalTasksFailure(code, msg);
                } else if (type == EVALUATE_TASK_TYPE_BAD) {
                    mView.onGetBadTasksFailure(code, msg);
                }
            }
        });
    }
}
