/*
 * Callbacks a search screen implements to receive the full result list, or a failure code and
 * message.
 */
package com.zalnovia.com.main.home.employeelocation.search.view;

import com.zalnovia.com.main.home.employeelocation.list.bean.EmployeeLocation;

import java.util.List;

public interface IEmployeeLocationSearchView {
    void onGetLocations(List<EmployeeLocation> locations);
    void onGetLocationsFailure(int code, String message);
}
