/*
 * Presenter that keeps one growing list of bills per status (not confirmed, confirmed, cancelled)
 * and reports them to a view. Each public method works out a page number and calls requestBills,
 * which sends the logged-in user's id to the service. The callback picks the list from the echoed
 * status, replaces it on page 1 or appends otherwise, and gives the view the list, an all-loaded
 * flag and the three counts. A failure is routed to the matching view method by the status of the
 * request.
 */
package com.zalnovia.com.main.home.mygoods.bill.presenter;

import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.main.home.mygoods.bill.model.GetUserStorehouseBillsService;
import com.zalnovia.com.main.home.mygoods.bill.model.IGetUserStorehouseBills;
import com.zalnovia.com.main.home.mygoods.bill.view.IMyStorehouseBillsView;
import com.zalnovia.com.main.home.stock.bill.list.bean.StorehouseBill;

import java.util.ArrayList;
import java.util.List;

public class MyStorehouseBillsPresenter implements IMyStorehouseBillsPresenter {
    private IMyStorehouseBillsView mView;
    private List<StorehouseBill> mNotConfirmBills;
    private List<StorehouseBill> mConfirmBills;
    private List<StorehouseBill> mCancelBills;
    private IGetUserStorehouseBills mGetStorehouseBillsService;
    /**
     * Status codes sent to the server and compared in the callback to choose which list to update.
     */
    private final int STOREHOUSE_BILL_TYPE_NOT_CONFIRM = 1;
    private final int STOREHOUSE_BILL_TYPE_CONFIRM = 2;
    private final int STOREHOUSE_BILL_TYPE_CANCEL = 3;
    /**
     * Page size; also used to work out the next page from how many bills a list already holds.
     */
    private final int REQUEST_NUMBER = 10;

    public MyStorehouseBillsPresenter(IMyStorehouseBillsView view) {
        mView = view;
        mNotConfirmBills = new ArrayList<>();
        mConfirmBills = new ArrayList<>();
        mCancelBills = new ArrayList<>();
        mGetStorehouseBillsService = new GetUserStorehouseBillsService();
    }

    @Override
    public void reloadNotConfirmBills(int type, String sTime, String eTime) {
        requestBills(type, STOREHOUSE_BILL_TYPE_NOT_CONFIRM, sTime, eTime, 1, REQUEST_NUMBER);
    }

    @Override
    public void loadMoreNotConfirmBills(int type, String sTime, String eTime) {
        // Next page is ceil(size / 10) + 1: with 10 bills it asks for page 2, with 13 it asks for
        // page 3, and with 0 it asks for page 1.
        requestBills(type, STOREHOUSE_BILL_TYPE_NOT_CONFIRM, sTime, eTime, (int) (Math.ceil(mNotConfirmBills.size() / (double) REQUEST_NUMBER) + 1), REQUEST_NUMBER);
    }

    @Override
    public void reloadConfirmBills(int type, String sTime, String eTime) {
        requestBills(type, STOREHOUSE_BILL_TYPE_CONFIRM, sTime, eTime, 1, REQUEST_NUMBER);
    }

    @Override
    public void loadMoreConfirmBills(int type, String sTime, String eTime) {
        requestBills(type, STOREHOUSE_BILL_TYPE_CONFIRM, sTime, eTime, (int) (Math.ceil(mConfirmBills.size() / (double) REQUEST_NUMBER) + 1), REQUEST_NUMBER);
    }

    @Override
    public void reloadCancelBills(int type, String sTime, String eTime) {
        requestBills(type, STOREHOUSE_BILL_TYPE_CANCEL, sTime, eTime, 1, REQUEST_NUMBER);
    }

    @Override
    public void loadMoreCancelBills(int type, String sTime, String eTime) {
        requestBills(type, STOREHOUSE_BILL_TYPE_CANCEL, sTime, eTime, (int) (Math.ceil(mCancelBills.size() / (double) REQUEST_NUMBER) + 1), REQUEST_NUMBER);
    }

    private void requestBills(int type, int status, String sTime, String eTime, int page, int limit) {
        // The user id is read at the start of each request, so it belongs to whoever is logged in
        // at that moment.
        User user = DataHandler.getInstance().getUserDataHandler().getLoginUser().getUser();
        mGetStorehouseBillsService.requestBills(user.getUserId(), type, status, sTime, eTime, page, limit, new IGetUserStorehouseBills.Callback() {
            @Override
            public void onGetBills(List<StorehouseBill> list, int status, int page, int totalCount1, int totalCount2, int totalCount3) {
                // Any status other than 1 or 2 goes to the cancel list.
                if (status == STOREHOUSE_BILL_TYPE_NOT_CONFIRM) {
                    // Page 1 replaces the list, so a reload drops earlier pages; any other page is
                    // appended.
                    if (page == 1) {
                        mNotConfirmBills.clear();
                    }
                    mNotConfirmBills.addAll(list);
                    // allLoaded becomes true once the list holds at least count1 bills, e.g. 25
                    // bills after three pages with count1 = 25. The view receives this list
                    // itself, not a copy.
                    mView.onGetNotConfirmBills(mNotConfirmBills, page, mNotConfirmBills.size() >= totalCount1, totalCount1, totalCount2, totalCount3);
                } else if (status == STOREHOUSE_BILL_TYPE_CONFIRM) {
                    if (page == 1) {
                        mConfirmBills.clear();
                    }
                    mConfirmBills.addAll(list);
                    mView.onGetConfirmBills(mConfirmBills, page, mConfirmBills.size() >= totalCount2, totalCount1, totalCount2, totalCount3);
                } else {
                    if (page == 1) {
                        mCancelBills.clear();
                    }
                    mCancelBills.addAll(list);
                    mView.onGetCancelBills(mCancelBills, page, mCancelBills.size() >= totalCount3, totalCount1, totalCount2, totalCount3);
                }
            }

            @Override
            public void onGetBillsFailure(int responseTime, String errorMessage) {
                // The failure callback carries no status, so the status captured from the request
                // picks the view method.
                if (status == STOREHOUSE_BILL_TYPE_NOT_CONFIRM) {
                    mView.onGetNotConfirmBillsFailure(responseTime, errorMessage);
                } else if (status == STOREHOUSE_BILL_TYPE_CONFIRM) {
                    mView.onGetConfirmBillsFailure(responseTime, errorMessage);
                } else {
                    mView.onGetCancelBillsFailure(responseTime, errorMessage);
                }
            }
        });
    }
}
