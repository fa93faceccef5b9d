package com.zalnovia.com.main.home.stock.bill.list;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.DateBarPickerActivity;
import com.zalnovia.com.common.widget.icontabbar.IconTabBar;
import com.zalnovia.com.main.home.stock.bill.list.bean.StorehouseBill;
import com.zalnovia.com.main.home.stock.bill.list.presenter.IStorehouseBillsPresenter;
import com.zalnovia.com.main.home.stock.bill.list.presenter.StorehouseBillsPresenter;
import com.zalnovia.com.main.home.stock.bill.list.receiver.StorehouseBillReceiver;
import com.zalnovia.com.main.home.stock.bill.list.view.IStorehouseBillsView;
import com.zalnovia.com.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 出入库单: all storehouse bills of the picked date range in three tabs (not confirmed, confirmed,
 * cancelled). Tab index i, page i and mFragments index i stay in the same order.
 */
public class StorehouseBillsActivity extends DateBarPickerActivity implements IStorehouseBillsView {

    ViewPager2 mViewPager;
    IconTabBar mTabBar;

    IStorehouseBillsPresenter mPresenter;
    BroadcastReceiver mReceiver;

    List<Fragment> mFragments;
    StorehouseBillsFragment mNotConfirmFragment;
    StorehouseBillsFragment mConfirmFragment;
    StorehouseBillsFragment mCancelFragment;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_storehouse_bills;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragments read the range when they first reload, so it is set before they exist.
        configureDefaultDateType(PICK_DATE_TYPE_THE_MONTH);
        // The presenter must exist before initView, whose fragment listeners call it.
        mPresenter = createPresenter();
        initView();
        // Registered after the views and fragments exist, since the receiver is given this
        // activity.
        registerReceiver();
    }

    /** The bills listed; another list of this form (MyStorehouseBillsActivity) gives its own. */
    protected IStorehouseBillsPresenter createPresenter() {
        return new StorehouseBillsPresenter(this);
    }

    /**
     * Subclasses may supply their own receiver; it only receives HANDLE_STOREHOUSE_BILL_BROADCAST.
     */
    protected BroadcastReceiver createReceiver() {
        return new StorehouseBillReceiver(this);
    }

    protected String getBillsTitle() {
        return "出入库单";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered here, because the manager would otherwise keep holding the receiver after
        // destroy.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
    }

    private void initView() {
        configureToolbar(getBillsTitle(), Color.parseColor("#ffffff"), true);
        mViewPager = findViewById(R.id.view_pager);
        mTabBar = findViewById(R.id.tab_bar);

        // The order of the adds fixes the tab indexes: 0 not confirmed, 1 confirmed, 2 cancelled.
        // updateNumbers relies on the same indexes.
        mNotConfirmFragment = new StorehouseBillsFragment();
        mConfirmFragment = new StorehouseBillsFragment();
        mCancelFragment = new StorehouseBillsFragment();
        mFragments = new ArrayList<>();
        mFragments.add(mNotConfirmFragment);
        mFragments.add(mConfirmFragment);
        mFragments.add(mCancelFragment);

        // Listeners read the range when called, so a date change reaches later reloads and page
        // loads.
        mNotConfirmFragment.setListener(new StorehouseBillsFragment.StorehouseBillsFragmentListener() {
            @Override
            public void reloadBills() {
                mPresenter.reloadNotConfirmBills(startTime(), endTime());
            }

            @Override
            public void loadMoreBills() {
                mPresenter.loadMoreNotConfirmBills(startTime(), endTime());
            }
        });
        mConfirmFragment.setListener(new StorehouseBillsFragment.StorehouseBillsFragmentListener() {
            @Override
            public void reloadBills() {
                mPresenter.reloadConfirmBills(startTime(), endTime());
            }

            @Override
            public void loadMoreBills() {
                mPresenter.loadMoreConfirmBills(startTime(), endTime());
            }
        });
        mCancelFragment.setListener(new StorehouseBillsFragment.StorehouseBillsFragmentListener() {
            @Override
            public void reloadBills() {
                mPresenter.reloadCancelBills(startTime(), endTime());
            }

            @Override
            public void loadMoreBills() {
                mPresenter.loadMoreCancelBills(startTime(), endTime());
            }
        });

        mViewPager.setAdapter(new PagerAdapter(this));
        // Swipes move the tab bar; tab taps move the pager without animation.
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                mTabBar.setSelectedIndex(position);
            }
        });
        mTabBar.setListener(new IconTabBar.IconTabBarListener() {
            @Override
            public void onSelectIndex(int index) {
                mViewPager.setCurrentItem(index, false);
            }
        });
    }

    private void registerReceiver() {
        mReceiver = createReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("HANDLE_STOREHOUSE_BILL_BROADCAST");
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, filter);
    }

    private String startTime() {
        // Full date-time strings, so the range is sent with its time of day.
        return DateUtil.formatDate(mStartDate, "yyyy-MM-dd HH:mm:ss");
    }

    private String endTime() {
        return DateUtil.formatDate(mEndDate, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Called when the date bar changes.
     */
    @Override
    public void loadNewData() {
        reloadBills();
    }

    @Override
    public void reloadBills() {
        // All three tabs reload, since the range applies to each.
        mPresenter.reloadNotConfirmBills(startTime(), endTime());
        mPresenter.reloadConfirmBills(startTime(), endTime());
        mPresenter.reloadCancelBills(startTime(), endTime());
    }

    /**
     * Every reply carries the totals of all three tabs.
     */
    private void updateNumbers(final int notConfirmCount, final int confirmCount, final int cancelCount) {
        // Replies may come on a network thread; the tab bar changes on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTabBar.updateNumber(0, notConfirmCount);
                mTabBar.updateNumber(1, confirmCount);
                mTabBar.updateNumber(2, cancelCount);
            }
        });
    }

    @Override
    public void onGetNotConfirmBills(List<StorehouseBill> bills, int page, boolean allLoaded, int notConfirmCount, int confirmCount, int cancelCount) {
        // The tab totals are refreshed from every reply, including load-more pages.
        updateNumbers(notConfirmCount, confirmCount, cancelCount);
        mNotConfirmFragment.loadBills(bills, page, allLoaded);
    }

    @Override
    public void onGetNotConfirmBillsFailure(int errCode, String errMsg) {
        // On failure the totals stay as they were; only this tab's fragment is told.
        showToast(errMsg, Toast.LENGTH_SHORT);
        mNotConfirmFragment.loadBillsFailure();
    }

    @Override
    public void onGetConfirmBills(List<StorehouseBill> bills, int page, boolean allLoaded, int notConfirmCount, int confirmCount, int cancelCount) {
        updateNumbers(notConfirmCount, confirmCount, cancelCount);
        mConfirmFragment.loadBills(bills, page, allLoaded);
    }

    @Override
    public void onGetConfirmBillsFailure(int errCode, String errMsg) {
        showToast(errMsg, Toast.LENGTH_SHORT);
        mConfirmFragment.loadBillsFailure();
    }

    @Override
    public void onGetCancelBills(List<StorehouseBill> bills, int page, boolean allLoaded, int notConfirmCount, int confirmCount, int cancelCount) {
        updateNumbers(notConfirmCount, confirmCount, cancelCount);
        mCancelFragment.loadBills(bills, page, allLoaded);
    }

    @Override
    public void onGetCancelBillsFailure(int errCode, String errMsg) {
        showToast(errMsg, Toast.LENGTH_SHORT);
        mCancelFragment.loadBillsFailure();
    }

    private class PagerAdapter extends FragmentStateAdapter {

        public PagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // position indexes mFragments, so pages come back as these same instances in tab
            // order.
            return mFragments.get(position);
        }

        @Override
        public int getItemCount() {
            return mFragments.size();
        }
    }
}
