package com.zalnovia.com.main.home.employeelocation.detail.model;

import com.zalnovia.com.common.bean.Task;

import java.util.List;

public interface IGetEmployeeTask {

    /**
     * page starts at 1; limit is the page size the server should return.
     */
    void requestTasks(final int userId, final int type, final int page, final int limit, final Callback callback);

    interface Callback {

        /**
         * count is the total for the requested type; uncompleteNumber, completeNumber and
         * laterNumber (the keys count1 to count3) are passed through unchanged.
         */
        void onGetEmployeeTasks(List<Task> tasks, int page, int count, int uncompleteNumber, int completeNumber, int laterNumber);
        void onGetEmployeeTasksFailure(int resultCode, String errorMsg);
    }
}
