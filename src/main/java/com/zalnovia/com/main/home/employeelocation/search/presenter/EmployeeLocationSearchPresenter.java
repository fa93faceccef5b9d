/*
 * Runs a keyword search for employee locations and hands the accumulated results to the view. The
 * constructor creates its own service instance. searchUsers passes the keyword to that service
 * with a callback. Successful pages are added to one list held by the presenter, and failures go
 * to the view unchanged.
 */
package com.zalnovia.com.main.home.employeelocation.search.presenter;

import com.zalnovia.com.main.home.employeelocation.list.bean.EmployeeLocation;
import com.zalnovia.com.main.home.employeelocation.list.model.GetEmployeeLocationService;
import com.zalnovia.com.main.home.employeelocation.list.model.IGetEmployeeLocation;
import com.zalnovia.com.main.home.employeelocation.search.view.IEmployeeLocationSearchView;

import java.util.ArrayList;
import java.util.List;

public class EmployeeLocationSearchPresenter implements IEmployeeLocationSearchPresenter {
    private IEmployeeLocationSearchView mView;
    private List<EmployeeLocation> mLocations;
    private IGetEmployeeLocation mEmployeeLocationService;

    public EmployeeLocationSearchPresenter(IEmployeeLocationSearchView view) {
        mView = view;
        mLocations = new ArrayList<>();

        mEmployeeLocationService = new GetEmployeeLocationService();
    }

    @Override
    public void searchUsers(String keyword) {
        mEmployeeLocationService.searchUser(keyword, new IGetEmployeeLocation.Callback() {
            @Override
            public void onGetEmployeeLocations(
                    List<EmployeeLocation> locations, int page, int count, int inactiveNumber, int onlineNumber, int offlineNumber) {
                // Page 1 starts a fresh result set and any later page is appended, e.g. page 1
                // with 20 rows then page 2 with 5 gives the view 25.
                if (page == 1) {
                    mLocations.clear();
                }

                mLocations.addAll(locations);

                // The view receives the presenter's own list object each time, not a new list.
                mView.onGetLocations(mLocations);
            }

            @Override
            public void onGetEmployeeLocationsFailure(int code, String message) {
                mView.onGetLocationsFailure(code, message);
            }
        });
    }
}
