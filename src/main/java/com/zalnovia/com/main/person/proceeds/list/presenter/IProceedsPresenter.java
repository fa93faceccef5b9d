/*
 * Actions a view can trigger: reload from the first page, or fetch the next page.
 */
package com.zalnovia.com.main.person.proceeds.list.presenter;

public interface IProceedsPresenter {
    void reloadLogs(String startTime, String endTime);
    void loadMoreLogs(String startTime, String endTime);
}
