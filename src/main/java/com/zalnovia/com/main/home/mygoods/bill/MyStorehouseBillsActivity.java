package com.zalnovia.com.main.home.mygoods.bill;

import android.content.BroadcastReceiver;

import com.zalnovia.com.R;
import com.zalnovia.com.main.home.mygoods.bill.presenter.IMyStorehouseBillsPresenter;
import com.zalnovia.com.main.home.mygoods.bill.presenter.MyStorehouseBillsPresenter;
import com.zalnovia.com.main.home.mygoods.bill.receiver.MyStorehouseBillsReceiver;
import com.zalnovia.com.main.home.mygoods.bill.view.IMyStorehouseBillsView;
import com.zalnovia.com.main.home.stock.bill.list.StorehouseBillsActivity;
import com.zalnovia.com.main.home.stock.bill.list.presenter.IStorehouseBillsPresenter;

/**
 * The login user's bills of one type (7 use, 3 give back, 9 task outbound) in the picked date
 * range, in the three tabs of StorehouseBillsActivity (not confirmed, confirmed, cancelled).
 */
public class MyStorehouseBillsActivity extends StorehouseBillsActivity implements IMyStorehouseBillsView {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_storehouse_bills;
    }

    /**
     * Read from the intent on every call. A missing extra gives 0, which matches none of 7, 3 or
     * 9.
     */
    private int billType() {
        return getIntent().getIntExtra("INTENT_KEY_STOREHOUSE_BILL", 0);
    }

    @Override
    protected String getBillsTitle() {
        if (billType() == 7) {
            return "领用记录";
        } else if (billType() == 3) {
            return "退还记录";
        }
        // Any type other than 7 or 3, the default 0 included, gets the task outbound title.
        return "任务出库记录";
    }

    @Override
    protected BroadcastReceiver createReceiver() {
        return new MyStorehouseBillsReceiver(this);
    }

    @Override
    protected IStorehouseBillsPresenter createPresenter() {
        final IMyStorehouseBillsPresenter presenter = new MyStorehouseBillsPresenter(this);
        // Read once here, so every tab's reload and load-more sends the same type for the life of
        // this presenter.
        final int type = billType();
        // Adapts the base screen's calls, which carry no type, to the typed presenter.
        // StorehouseBillsActivity then needs no knowledge of bill types.
        return new IStorehouseBillsPresenter() {
            @Override
            public void reloadNotConfirmBills(String startTime, String endTime) {
                presenter.reloadNotConfirmBills(type, startTime, endTime);
            }

            @Override
            public void loadMoreNotConfirmBills(String startTime, String endTime) {
                presenter.loadMoreNotConfirmBills(type, startTime, endTime);
            }

            @Override
            public void reloadConfirmBills(String startTime, String endTime) {
                presenter.reloadConfirmBills(type, startTime, endTime);
            }

            @Override
            public void loadMoreConfirmBills(String startTime, String endTime) {
                presenter.loadMoreConfirmBills(type, startTime, endTime);
            }

            @Override
            public void reloadCancelBills(String startTime, String endTime) {
                presenter.reloadCancelBills(type, startTime, endTime);
            }

            @Override
            public void loadMoreCancelBills(String startTime, String endTime) {
                presenter.loadMoreCancelBills(type, startTime, endTime);
            }
        };
    }
}
