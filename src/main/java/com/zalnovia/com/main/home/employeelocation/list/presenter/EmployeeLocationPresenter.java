/*
 * Keeps three separate employee location lists, for the last hour, for today and for all
 * employees, and feeds them to the view one page at a time. Each reload asks for page 1, and each
 * load-more derives the next page from how many rows that list already holds. requestLocations
 * routes the reply back to the matching list by type. On success the list is cleared for page 1 or
 * appended to otherwise, and the view gets the whole accumulated list plus a flag saying whether
 * it has reached the server's total.
 */
package com.zalnovia.com.main.home.employeelocation.list.presenter;

import android.content.Context;

import com.zalnovia.com.main.home.employeelocation.list.bean.EmployeeLocation;
import com.zalnovia.com.main.home.employeelocation.list.model.GetEmployeeLocationService;
import com.zalnovia.com.main.home.employeelocation.list.model.IGetEmployeeLocation;
import com.zalnovia.com.main.home.employeelocation.list.view.IEmployeeLocationView;

import java.util.ArrayList;
import java.util.List;

public class EmployeeLocationPresenter implements IEmployeeLocationPresenter {

    /**
     * Type codes sent to the service as "type"; requestLocations also uses them to pick which list
     * and which view callback a reply belongs to.
     */
    private final int GET_EMPLOYEE_LOCATION_TYPE_HOUR = 0;
    private final int GET_EMPLOYEE_LOCATION_TYPE_TODAY = 1;
    private final int GET_EMPLOYEE_LOCATION_TYPE_ALL = 2;

    /**
     * Page size for every request; the load-more page arithmetic assumes each earlier page
     * returned exactly this many rows.
     */
    private final int REQUEST_NUMBER = 10;

    private Context mContext;
    private IEmployeeLocationView mView;

    private List<EmployeeLocation> mHourLocations;
    private List<EmployeeLocation> mTodayLocations;
    private List<EmployeeLocation> mAllLocations;

    private IGetEmployeeLocation mGetEmployeeLocationService;

    public EmployeeLocationPresenter(Context context, IEmployeeLocationView view) {
        mContext = context;
        mView = view;

        mHourLocations = new ArrayList<>();
        mTodayLocations = new ArrayList<>();
        mAllLocations = new ArrayList<>();

        mGetEmployeeLocationService = new GetEmployeeLocationService();
    }

    @Override
    public void detachView() {

    }

    @Override
    public void reloadHourLocations(int jobId) {
        requestLocations(GET_EMPLOYEE_LOCATION_TYPE_HOUR, jobId, 1, REQUEST_NUMBER);
    }

    @Override
    public void loadMoreHourLocations(int jobId) {
        // The next page is the number of pages already held plus one: 20 rows give ceil(20 / 10.0)
        // + 1 = 3, and an empty list gives 1.
        int page = (int) Math.ceil(mHourLocations.size() /  ((double) REQUEST_NUMBER)) + 1;
        requestLocations(GET_EMPLOYEE_LOCATION_TYPE_HOUR, jobId, page, REQUEST_NUMBER);
    }

    @Override
    public void reloadTodayLocations(int jobId) {
        requestLocations(GET_EMPLOYEE_LOCATION_TYPE_TODAY, jobId, 1, REQUEST_NUMBER);
    }

    @Override
    public void loadMoreTodayLocations(int jobId) {
        int page = (int) Math.ceil(mTodayLocations.size() /  ((double) REQUEST_NUMBER)) + 1;
        requestLocations(GET_EMPLOYEE_LOCATION_TYPE_TODAY, jobId, page, REQUEST_NUMBER);
    }

    @Override
    public void reloadAllLocations(int jobId) {
        requestLocations(GET_EMPLOYEE_LOCATION_TYPE_ALL, jobId, 1, REQUEST_NUMBER);
    }

    @Override
    public void loadMoreAllLocations(int jobId) {
        int page = (int) Math.ceil(mAllLocations.size() /  ((double) REQUEST_NUMBER)) + 1;
        requestLocations(GET_EMPLOYEE_LOCATION_TYPE_ALL, jobId, page, REQUEST_NUMBER);
    }

    private void requestLocations(int type, int jobId, int page, int limit) {
        // The anonymous callback captures type and page. Inside onGetEmployeeLocations the page
        // parameter shadows the captured one, while the failure handler uses the page that was
        // requested.
        mGetEmployeeLocationService.requestLocations(type, jobId, page, limit, new IGetEmployeeLocation.Callback() {
            @Override
            public void onGetEmployeeLocations(List<EmployeeLocation> locations, int page, int count, int inactiveNumber, int onlineNumber, int offlineNumber) {
                if (type == GET_EMPLOYEE_LOCATION_TYPE_HOUR) { // 最近1小时
                    // Page 1 replaces the list so a reload drops stale rows; later pages append to
                    // the rows already held.
                    if (page == 1) {
                        mHourLocations.clear();
                    }
                    mHourLocations.addAll(locations);
                    // isFull compares the rows held with the server's count: holding 30 rows
                    // against a count of 30 reports true, so the view can stop offering more.
                    mView.onGetHourLocations(mHourLocations, page, mHourLocations.size() >= count, inactiveNumber, onlineNumber, offlineNumber);

                } else if (type == GET_EMPLOYEE_LOCATION_TYPE_TODAY) { // 今日

                    if (page == 1) {
                        mTodayLocations.clear();
                    }
                    mTodayLocations.addAll(locations);
                    mView.onGetTodayLocations(mTodayLocations, page, mTodayLocations.size() >= count, inactiveNumber, onlineNumber, offlineNumber);

                } else { // 所有员工

                    if (page == 1) {
                        mAllLocations.clear();
                    }
                    mAllLocations.addAll(locations);
                    mView.onGetAllLocations(mAllLocations, page, mAllLocations.size() >= count, inactiveNumber, onlineNumber, offlineNumber);
                }
            }

            @Override
            public void onGetEmployeeLocationsFailure(int code, String errMsg) {
                if (type == GET_EMPLOYEE_LOCATION_TYPE_HOUR) { // 最近1小时
                    mView.onGetHourLocationsFailure(page, code, errMsg);

                } else if (type == GET_EMPLOYEE_LOCATION_TYPE_TODAY) { // 今日
                    mView.onGetTodayLocationsFailure(page, code, errMsg);

                } else { // 所有员工
                    mView.onGetAllLocationsFailure(page, code, errMsg);
                }
            }
        });
    }
}
