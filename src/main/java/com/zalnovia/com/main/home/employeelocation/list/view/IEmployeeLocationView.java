/*
 * Callbacks a location list screen implements. For each of the three lists there is a success call
 * carrying the accumulated rows, the page and the status counts, and a failure call carrying the
 * page and the error.
 */
package com.zalnovia.com.main.home.employeelocation.list.view;

import com.zalnovia.com.main.home.employeelocation.list.bean.EmployeeLocation;

import java.util.List;

public interface IEmployeeLocationView {

    /**
     * isFull is true once the rows given reach the server's total count. The shown presenter
     * passes its own list here, so the list keeps changing as later pages arrive.
     */
    void onGetHourLocations(List<EmployeeLocation> locations, int page, boolean isFull, int inactiveNumber, int onlineNumber, int offlineNumber);
    void onGetHourLocationsFailure(int page, int code, String errMsg);

    void onGetTodayLocations(List<EmployeeLocation> locations, int page, boolean isFull, int inactiveNumber, int onlineNumber, int offlineNumber);
    void onGetTodayLocationsFailure(int page, int code, String errMsg);

    void onGetAllLocations(List<EmployeeLocation> locations, int page, boolean isFull, int inactiveNumber, int onlineNumber, int offlineNumber);
    void onGetAllLocationsFailure(int page, int code, String errMsg);

    void onRecalculateHourLocationsDistance(List<EmployeeLocation> locations);
    void onRecalculateTodayLocationsDistance(List<EmployeeLocation> locations);
    void onRecalculateAllLocationsDistance(List<EmployeeLocation> locations);
}
