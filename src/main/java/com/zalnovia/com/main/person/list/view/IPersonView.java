/*
 * Callbacks the personal presenter and receiver use to update the page.
 */
package com.zalnovia.com.main.person.list.view;

public interface IPersonView {

    void onRefreshUserInfo();
    void onUpdateWorkStatusFailed(int errCode, String errMsg);
}
