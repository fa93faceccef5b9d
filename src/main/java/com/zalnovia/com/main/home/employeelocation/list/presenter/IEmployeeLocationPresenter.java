/*
 * For each of the hour, today and all-employee lists, requests either a fresh first page or the
 * next page, filtered by job id.
 */
package com.zalnovia.com.main.home.employeelocation.list.presenter;

import com.zalnovia.com.base.presenter.IBasePresenter;

public interface IEmployeeLocationPresenter extends IBasePresenter {

    void reloadHourLocations(int jobId);
    void loadMoreHourLocations(int jobId);

    void reloadTodayLocations(int jobId);
    void loadMoreTodayLocations(int jobId);

    void reloadAllLocations(int jobId);
    void loadMoreAllLocations(int jobId);
}
