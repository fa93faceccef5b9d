/*
 * Callbacks through which the presenter pushes task counts, a user-info refresh signal and the
 * module list to the home screen.
 */
package com.zalnovia.com.main.home.list.view;

import com.zalnovia.com.main.home.list.bean.HomepageModule;

import java.util.List;

public interface IHomepageView {
    void onGetTaskSummary(int pendingCompleteNumber, int pendingReceiveNumber, int suspendedNumber, int overdueNumber, int toDoNumber);
    void onRefreshUserInfo();
    void onGetModules(List<HomepageModule> modules);
}
