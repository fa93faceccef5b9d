/*
 * Callbacks a detail screen implements to receive task pages. Each success method gets the full
 * accumulated list for its category, the page just loaded, whether all tasks are held, and the
 * three category counts. Each failure method gets the result code and message.
 */
package com.zalnovia.com.main.home.employeelocation.detail.view;

import com.zalnovia.com.common.bean.Task;

import java.util.List;

public interface IEmployeeLocationDetailView {

    void onGetUncompleteTasks(List<Task> tasks, int page, boolean noMoreData, int uncompleteNumber, int completeNumber, int laterNumber);
    void onGetUncompleteTasksFailure(int resultCode, String errorMsg);

    void onGetCompleteTasks(List<Task> tasks, int page, boolean noMoreData, int uncompleteNumber, int completeNumber, int laterNumber);
    void onGetCompleteTasksFailure(int resultCode, String errorMsg);

    void onGetLaterTasks(List<Task> tasks, int page, boolean noMoreData, int uncompleteNumber, int completeNumber, int laterNumber);
    void onGetLaterTasksFailure(int resultCode, String errorMsg);
}
