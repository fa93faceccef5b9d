/*
 * Keeps three growing lists of bills, one per status group, and feeds them to the view. Each
 * public call becomes a request for a page of ten through GetStorehouseBillsService: a reload asks
 * for page one, and a load-more works out the next page from how many bills are already held. When
 * a reply arrives, the matching list is cleared on page one or appended to on later pages. The
 * whole list then goes to the view with a flag saying whether everything has been loaded, plus all
 * three totals.
 */
package com.zalnovia.com.main.home.stock.bill.list.presenter;

import com.zalnovia.com.main.home.stock.bill.list.bean.StorehouseBill;
import com.zalnovia.com.main.home.stock.bill.list.model.GetStorehouseBillsService;
import com.zalnovia.com.main.home.stock.bill.list.model.IGetStorehouseBills;
import com.zalnovia.com.main.home.stock.bill.list.view.IStorehouseBillsView;

import java.util.ArrayList;
import java.util.List;

public class StorehouseBillsPresenter implements IStorehouseBillsPresenter {

    private IStorehouseBillsView mView;
    private List<StorehouseBill> mNotConfirmBills;
    private List<StorehouseBill> mConfirmBills;
    private List<StorehouseBill> mCancelBills;
    private IGetStorehouseBills mGetStorehouseBillsService;

    /**
     * The presenter's own list codes sent to the service, numbered independently of
     * StorehouseBill's status constants.
     */
    private final int STOREHOUSE_BILL_TYPE_NOT_CONFIRM = 1;
    private final int STOREHOUSE_BILL_TYPE_CONFIRM = 2;
    private final int STOREHOUSE_BILL_TYPE_CANCEL = 3;
    /**
     * Page size used by every request and by the next-page calculation.
     */
    private final int REQUEST_NUMBER = 10;

    public StorehouseBillsPresenter(IStorehouseBillsView view) {
        mView = view;
        mNotConfirmBills = new ArrayList<>();
        mConfirmBills = new ArrayList<>();
        mCancelBills = new ArrayList<>();

        mGetStorehouseBillsService = new GetStorehouseBillsService();
    }

    @Override
    public void reloadNotConfirmBills(String startTime, String endTime) {
        requestBills(STOREHOUSE_BILL_TYPE_NOT_CONFIRM, startTime, endTime, 1, REQUEST_NUMBER);
    }

    @Override
    public void loadMoreNotConfirmBills(String startTime, String endTime) {
        // Next page from the loaded count: 0 bills gives ceil(0/10)+1 = 1, and 20 bills gives 2+1
        // = 3. The double cast avoids integer division; without it, 15 bills would give 1+1 = 2
        // rather than ceil(1.5)+1 = 3.
        int page = (int) Math.ceil((double) mNotConfirmBills.size() / REQUEST_NUMBER) + 1;
        requestBills(STOREHOUSE_BILL_TYPE_NOT_CONFIRM, startTime, endTime, page, REQUEST_NUMBER);
    }

    @Override
    public void reloadConfirmBills(String startTime, String endTime) {
        requestBills(STOREHOUSE_BILL_TYPE_CONFIRM, startTime, endTime, 1, REQUEST_NUMBER);
    }

    @Override
    public void loadMoreConfirmBills(String startTime, String endTime) {
        int page = (int) Math.ceil((double) mConfirmBills.size() / REQUEST_NUMBER) + 1;
        requestBills(STOREHOUSE_BILL_TYPE_CONFIRM, startTime, endTime, page, REQUEST_NUMBER);
    }

    @Override
    public void reloadCancelBills(String startTime, String endTime) {
        requestBills(STOREHOUSE_BILL_TYPE_CANCEL, startTime, endTime, 1, REQUEST_NUMBER);
    }

    @Override
    public void loadMoreCancelBills(String startTime, String endTime) {
        int page = (int) Math.ceil((double) mCancelBills.size() / REQUEST_NUMBER) + 1;
        requestBills(STOREHOUSE_BILL_TYPE_CANCEL, startTime, endTime, page, REQUEST_NUMBER);
    }

    private void requestBills(int type, String startTime, String endTime, int page, int limit) {
        // Creates a fresh callback for each request. Its type and page parameters shadow this
        // method's, while the failure branch reads this method's type.
        mGetStorehouseBillsService.requestBills(type, startTime, endTime, page, limit, new IGetStorehouseBills.Callback() {

            @Override
            public void onGetBills(List<StorehouseBill> bills, int type, int page, int notConfirmCount, int confirmCount, int cancelCount) {
                if (type == STOREHOUSE_BILL_TYPE_NOT_CONFIRM) {
                    // Page one replaces the list, so a reload drops earlier results, and the view
                    // gets this same list object rather than a copy. The done flag compares the
                    // held count with the server total. For example, 23 bills after three pages
                    // against a total of 23 gives true, and a missing total of 0 makes it true at
                    // once.
                    if (page == 1) mNotConfirmBills.clear();
                    mNotConfirmBills.addAll(bills);
                    mView.onGetNotConfirmBills(mNotConfirmBills, page, mNotConfirmBills.size() >= notConfirmCount, notConfirmCount, confirmCount, cancelCount);
                } else if (type == STOREHOUSE_BILL_TYPE_CONFIRM) {
                    if (page == 1) mConfirmBills.clear();
                    mConfirmBills.addAll(bills);
                    mView.onGetConfirmBills(mConfirmBills, page, mConfirmBills.size() >= confirmCount, notConfirmCount, confirmCount, cancelCount);
                } else {
                    // Reached by every code other than 1 and 2.
                    if (page == 1) mCancelBills.clear();
                    mCancelBills.addAll(bills);
                    mView.onGetCancelBills(mCancelBills, page, mCancelBills.size() >= cancelCount, notConfirmCount, confirmCount, cancelCount);
                }
            }

            @Override
            public void onGetBillsFailure(int code, String msg) {
                // Routes the failure to the group that was requested, leaving every list
                // unchanged.
                if (type == STOREHOUSE_BILL_TYPE_NOT_CONFIRM) {
                    mView.onGetNotConfirmBillsFailure(code, msg);
                } else if (type == STOREHOUSE_BILL_TYPE_CONFIRM) {
                    mView.onGetConfirmBillsFailure(code, msg);
                } else {
                    mView.onGetCancelBillsFailure(code, msg);
                }
            }
        });
    }
}
