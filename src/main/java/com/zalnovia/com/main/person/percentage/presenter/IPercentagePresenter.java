/*
 * Presenter actions that reload a time range from its first page or append its next page.
 */
package com.zalnovia.com.main.person.percentage.presenter;

public interface IPercentagePresenter {
    void reloadLogs(String start, String end);

    void loadMoreLogs(String start, String end);
}
