/*
 * Contract between the location service and its users: two request methods whose results, on
 * success or failure, arrive through the nested Callback instead of as return values.
 */
package com.zalnovia.com.main.home.employeelocation.list.model;

import com.zalnovia.com.main.home.employeelocation.list.bean.EmployeeLocation;

import java.util.List;

public interface IGetEmployeeLocation {

    void requestLocations(int type, int jobId, int page, int limit, Callback callback);

    void searchUser(String key, Callback callback);

    interface Callback {

        // page = 1 重新加载
        void onGetEmployeeLocations(List<EmployeeLocation> locations, int page, int count, int inactiveNumber, int onlineNumber, int offlineNumber);
        void onGetEmployeeLocationsFailure(int code, String errMsg);
    }
}
