/*
 * Presents three paged task lists for one employee (uncompleted, completed and later), each kept
 * in its own accumulating list. Reload methods request page 1, and load-more methods derive the
 * next page from how many tasks are held. All of them go through the private requestTasks, which
 * asks the service for REQUEST_NUMBER items. Its callback picks the list by the captured type,
 * clears it on page 1 and appends the new tasks. It then passes the whole list to the matching
 * view method, together with a no-more-data flag and the three per-category counts.
 */
package com.zalnovia.com.main.home.employeelocation.detail.presenter;

import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.main.home.employeelocation.detail.model.GetEmployeeTaskService;
import com.zalnovia.com.main.home.employeelocation.detail.model.IGetEmployeeTask;
import com.zalnovia.com.main.home.employeelocation.detail.view.IEmployeeLocationDetailView;

import java.util.ArrayList;
import java.util.List;

public class EmployeeLocationDetailPresenter implements IEmployeeLocationDetailPresenter {

    private IGetEmployeeTask mGetEmployeeTaskService;
    private IEmployeeLocationDetailView mView;
    /**
     * Each list holds every task loaded since its last page-1 response and is handed to the view
     * as the same instance each time.
     */
    private List<Task> mUncompleteTasks;
    private List<Task> mCompleteTasks;
    private List<Task> mLaterTasks;

    /**
     * Type codes sent to the server; in the callbacks, any type other than 1 or 2 is treated as
     * later.
     */
    private final int GET_EMPLOYEE_TASK_TYPE_UNCOMPLETE = 1;
    private final int GET_EMPLOYEE_TASK_TYPE_COMPLETE = 2;
    private final int GET_EMPLOYEE_TASK_TYPE_LATER = 3;

    /**
     * Page size for every request.
     */
    private final int REQUEST_NUMBER = 10;

    public EmployeeLocationDetailPresenter(IEmployeeLocationDetailView view) {

        mView = view;
        mGetEmployeeTaskService = new GetEmployeeTaskService();
        mUncompleteTasks = new ArrayList<>();
        mCompleteTasks = new ArrayList<>();
        mLaterTasks = new ArrayList<>();
    }

    @Override
    public void reloadUncompleteTasks(int userId) {
        requestTasks(userId, GET_EMPLOYEE_TASK_TYPE_UNCOMPLETE, 1, REQUEST_NUMBER);
    }

    @Override
    public void loadMoreUncompleteTasks(int userId) {
        // The next page is the number of pages already held plus one: with 20 tasks, ceil(20 /
        // 10.0) + 1 = 3, and with none, page 1 is requested, just as a reload would.
        int nextPage = (int) (Math.ceil((mUncompleteTasks.size() / (double) REQUEST_NUMBER)) + 1);
        requestTasks(userId, GET_EMPLOYEE_TASK_TYPE_UNCOMPLETE, nextPage, REQUEST_NUMBER);
    }

    @Override
    public void reloadCompleteTasks(int userId) {
        requestTasks(userId, GET_EMPLOYEE_TASK_TYPE_COMPLETE, 1, REQUEST_NUMBER);
    }

    @Override
    public void loadMoreCompleteTasks(int userId) {
        int nextPage = (int) (Math.ceil((mCompleteTasks.size() / (double) REQUEST_NUMBER)) + 1);
        requestTasks(userId, GET_EMPLOYEE_TASK_TYPE_COMPLETE, nextPage, REQUEST_NUMBER);
    }

    @Override
    public void reloadLaterTasks(int userId) {
        requestTasks(userId, GET_EMPLOYEE_TASK_TYPE_LATER, 1, REQUEST_NUMBER);
    }

    @Override
    public void loadMoreLaterTasks(int userId) {
        int nextPage = (int) (Math.ceil((mLaterTasks.size() / (double) REQUEST_NUMBER)) + 1);
        requestTasks(userId, GET_EMPLOYEE_TASK_TYPE_LATER, nextPage, REQUEST_NUMBER);
    }

    @Override
    public void detachView() {

    }

    private void requestTasks(final int userId, final int type, final int page, int limit) {

        mGetEmployeeTaskService.requestTasks(userId, type, page, REQUEST_NUMBER, new IGetEmployeeTask.Callback() {
            @Override
            public void onGetEmployeeTasks(List<Task> tasks, int page, int count, int uncompleteNumber, int completeNumber, int laterNumber) {

                // type is the value captured from the call, so each response updates only the list
                // it was requested for.
                if (type == GET_EMPLOYEE_TASK_TYPE_UNCOMPLETE) {

                    // Clearing before adding keeps a reload from duplicating the tasks already
                    // shown.
                    if (page == 1) { //page==1的话表示首次加载或下拉刷新
                        mUncompleteTasks.clear();
                    }
                    mUncompleteTasks.addAll(tasks);
                    // noMoreData is true once the held list reaches the server's total: with count
                    // 25, it turns true after the third page brings the list to 25.
                    mView.onGetUncompleteTasks(mUncompleteTasks, page,
                            mUncompleteTasks.size() >= count, uncompleteNumber, completeNumber, laterNumber);
                } else if (type == GET_EMPLOYEE_TASK_TYPE_COMPLETE) {

                    if (page == 1) { //page==1的话表示首次加载或下拉刷新
                        mCompleteTasks.clear();
                    }
                    mCompleteTasks.addAll(tasks);
                    mView.onGetCompleteTasks(mCompleteTasks, page,
                            mCompleteTasks.size() >= count, uncompleteNumber, completeNumber, laterNumber);
                } else { //GET_EMPLOYEE_TASK_TYPE_LATER

                    if (page == 1) { //page==1的话表示首次加载或下拉刷新
                        mLaterTasks.clear();
                    }
                    mLaterTasks.addAll(tasks);
                    mView.onGetLaterTasks(mLaterTasks, page,
                            mLaterTasks.size() >= count, uncompleteNumber, completeNumber, laterNumber);
                }
            }

            @Override
            public void onGetEmployeeTasksFailure(int resultCode, String errorMsg) {

                if (type == GET_EMPLOYEE_TASK_TYPE_UNCOMPLETE) {

                    mView.onGetUncompleteTasksFailure(resultCode, errorMsg);
                } else if (type == GET_EMPLOYEE_TASK_TYPE_COMPLETE) {

                    mView.onGetCompleteTasksFailure(resultCode, errorMsg);
                } else {

                    mView.onGetLaterTasksFailure(resultCode, errorMsg);
                }
            }
        });
    }

}
