/*
 * Contract for fetching task counts asynchronously; results arrive through Callback rather than as
 * a return value.
 */
package com.zalnovia.com.main.home.list.model;

public interface IGetTasksSummary {
    interface Callback {
        void onGetTaskSummary(int pendingCompleteNumber, int pendingReceiveNumber, int suspendedNumber, int overdueNumber, int toDoNumber, int toAssignNumber, int reminderNumber);
    }

    void requestTaskSummary(Callback callback);
}
