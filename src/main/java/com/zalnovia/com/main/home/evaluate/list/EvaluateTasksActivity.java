/*
 * Shows evaluation tasks in four swipeable tabs, each an EvaluateTasksFragment, with an IconTabBar
 * kept in step with the pager in both directions. Fragments ask for data through listeners. Each
 * listener formats the base class's mStartDate and mEndDate and calls the matching reload or
 * load-more method on the presenter. The presenter answers through the IEvaluateTasksView
 * callbacks here, which push the list into the right fragment and refresh all four tab counts.
 * Index order is fixed for pages, tab numbers and callbacks: 0 waiting, 1 good, 2 normal, 3 bad. A
 * local broadcast receiver is registered in onCreate and removed in onDestroy.
 */
package com.zalnovia.com.main.home.evaluate.list;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.DateBarPickerActivity;
import com.zalnovia.com.common.widget.icontabbar.IconTabBar;
import com.zalnovia.com.main.home.evaluate.list.bean.EvaluateTask;
import com.zalnovia.com.main.home.evaluate.list.presenter.EvaluateTasksPresenter;
import com.zalnovia.com.main.home.evaluate.list.presenter.IEvaluateTasksPresenter;
import com.zalnovia.com.main.home.evaluate.list.receiver.EvaluateTasksReceiver;
import com.zalnovia.com.main.home.evaluate.list.view.IEvaluateTasksView;
import com.zalnovia.com.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class EvaluateTasksActivity extends DateBarPickerActivity implements IEvaluateTasksView {

    @BindView(R.id.view_pager)
    ViewPager2 mViewPager;
    @BindView(R.id.tab_bar)
    IconTabBar mTabBar;

    /**
     * Created in initData before initView, so the fragment listeners that call it find it set.
     */
    IEvaluateTasksPresenter mPresenter;

    /**
     * Backs the pager adapter; its order is the page and tab index order.
     */
    List<Fragment> mFragments;

    /**
     * Kept as fields so presenter callbacks can route each result to its tab without looking pages
     * up.
     */
    EvaluateTasksFragment mWaitingFragment;
    EvaluateTasksFragment mGoodFragment;
    EvaluateTasksFragment mNormalFragment;
    EvaluateTasksFragment mBadFragment;

    /**
     * Kept so onDestroy can unregister the same instance that was registered.
     */
    EvaluateTasksReceiver mReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView, which uses mViewPager and mTabBar directly.
        ButterKnife.bind(this);
        // Sets the base date bar's default type before any data is requested.
        configureDefaultDateType(4);
        // The presenter must exist before the fragments get views, because each fragment requests
        // its first page from onViewCreated through the presenter.
        initData();
        initView();
        registerReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver from onCreate so the local broadcast manager stops delivering
        // to a destroyed activity.
        unregisterReceiver();
    }

    private void initData() {
        mPresenter = new EvaluateTasksPresenter(this);
    }

    private void initView() {
        configureToolbar("客户回访", Color.parseColor("#ffffff"), true);

        mFragments = new ArrayList<>();

        // Four instances of one class; only the listener set below decides which presenter queries
        // each one drives.
        mWaitingFragment = new EvaluateTasksFragment();
        mGoodFragment = new EvaluateTasksFragment();
        mNormalFragment = new EvaluateTasksFragment();
        mBadFragment = new EvaluateTasksFragment();

        // Insertion order sets page indices 0 to 3, which must match the tab bar indices used in
        // the updateNumber calls below.
        mFragments.add(mWaitingFragment);
        mFragments.add(mGoodFragment);
        mFragments.add(mNormalFragment);
        mFragments.add(mBadFragment);

        mPagerAdapter = new PagerAdapter(this);
        mViewPager.setAdapter(mPagerAdapter);
        // Syncs pager to tab bar; the tab bar listener below covers the opposite direction.
        mViewPager.registerOnPageChangeCallback(mPageChangeCallback);

        mTabBar.setListener(new IconTabBar.IconTabBarListener() {
            @Override
            public void onSelectIndex(int index) {
                // False switches pages without the smooth scroll animation.
                mViewPager.setCurrentItem(index,false);
            }
        });

        // Each listener formats the current range at call time with the full date-time pattern, so
        // a later date change is picked up by the next refresh or load more.
        mWaitingFragment.setListener(new EvaluateTasksFragment.EvaluateTasksFragmentListener() {
            @Override
            public void reloadTasks() {
                String startDateText = DateUtil.formatDate(mStartDate, "yyyy-MM-dd HH:mm:ss");
                String endDateText = DateUtil.formatDate(mEndDate, "yyyy-MM-dd HH:mm:ss");
                mPresenter.reloadWaitingTasks(startDateText,endDateText);
            }

            @Override
            public void loadMoreTasks() {
                String startDateText = DateUtil.formatDate(mStartDate, "yyyy-MM-dd HH:mm:ss");
                String endDateText = DateUtil.formatDate(mEndDate, "yyyy-MM-dd HH:mm:ss");
                mPresenter.loadMoreWaitingTasks(startDateText,endDateText);
            }
        });

        mGoodFragment.setListener(new EvaluateTasksFragment.EvaluateTasksFragmentListener() {
            @Override
            public void reloadTasks() {
                String startDateText = DateUtil.formatDate(mStartDate, "yyyy-MM-dd HH:mm:ss");
                String endDateText = DateUtil.formatDate(mEndDate, "yyyy-MM-dd HH:mm:ss");
                mPresenter.reloadGoodTasks(startDateText,endDateText);
            }

            @Override
            public void loadMoreTasks() {
                String startDateText = DateUtil.formatDate(mStartDate, "yyyy-MM-dd HH:mm:ss");
                String endDateText = DateUtil.formatDate(mEndDate, "yyyy-MM-dd HH:mm:ss");
                mPresenter.loadMoreGoodTasks(startDateText,endDateText);
            }
        });

        mNormalFragment.setListener(new EvaluateTasksFragment.EvaluateTasksFragmentListener() {
            @Override
            public void reloadTasks() {
                String startDateText = DateUtil.formatDate(mStartDate, "yyyy-MM-dd HH:mm:ss");
                String endDateText = DateUtil.formatDate(mEndDate, "yyyy-MM-dd HH:mm:ss");
                mPresenter.reloadNormalTasks(startDateText,endDateText);
            }

            @Override
            public void loadMoreTasks() {
                String startDateText = DateUtil.formatDate(mStartDate, "yyyy-MM-dd HH:mm:ss");
                String endDateText = DateUtil.formatDate(mEndDate, "yyyy-MM-dd HH:mm:ss");
                mPresenter.loadMoreNormalTasks(startDateText,endDateText);
            }
        });

        mBadFragment.setListener(new EvaluateTasksFragment.EvaluateTasksFragmentListener() {
            @Override
            public void reloadTasks() {
                String startDateText = DateUtil.formatDate(mStartDate, "yyyy-MM-dd HH:mm:ss");
                String endDateText = DateUtil.formatDate(mEndDate, "yyyy-MM-dd HH:mm:ss");
                mPresenter.reloadBadTasks(startDateText,endDateText);
            }

            @Override
            public void loadMoreTasks() {
                String startDateText = DateUtil.formatDate(mStartDate, "yyyy-MM-dd HH:mm:ss");
                String endDateText = DateUtil.formatDate(mEndDate, "yyyy-MM-dd HH:mm:ss");
                mPresenter.loadMoreBadTasks(startDateText,endDateText);
            }
        });
    }

    /**
     * A field initializer runs before onCreate, so the callback exists when initView registers it.
     */
    private ViewPager2.OnPageChangeCallback mPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            mTabBar.setSelectedIndex(position);
        }
    };

    private PagerAdapter mPagerAdapter;
    /**
     * Hands out the prebuilt fragments instead of creating new ones, so each page is the instance
     * whose listener initView set.
     */
    private class PagerAdapter extends FragmentStateAdapter {

        public PagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getItemCount() {
            // Four pages, taken from the list size.
            return mFragments.size();
        }
    }

    private void registerReceiver() {
        // The receiver is given this activity and listens only for the EVALUATE_TASK_BROADCAST
        // action.
        mReceiver = new EvaluateTasksReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("EVALUATE_TASK_BROADCAST");
        // Local registration: only broadcasts sent inside this app process reach the receiver.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver,filter);
    }

    private void unregisterReceiver() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
    }

    @Override
    public void loadNewData() {
        reloadTasks();
    }

    @Override
    public void reloadTasks() {
        String startDateText = DateUtil.formatDate(mStartDate, "yyyy-MM-dd HH:mm:ss");
        String endDateText = DateUtil.formatDate(mEndDate, "yyyy-MM-dd HH:mm:ss");
        mPresenter.reloadWaitingTasks(startDateText,endDateText);
        mPresenter.reloadGoodTasks(startDateText,endDateText);
        mPresenter.reloadNormalTasks(startDateText,endDateText);
        mPresenter.reloadBadTasks(startDateText,endDateText);
    }

    @Override
    public void onGetWaitingTasks(List<EvaluateTask> tasks, final int page, final boolean finished,
                                  final int waitingTotal, final int goodTotal, final int normalTotal, final int badTotal) {
        // Each success reply carries totals for all four tabs, so whichever reply is handled last
        // sets the badge numbers. The badge update is posted to the UI thread, so the presenter
        // may call back from another thread; loadTasks posts its own view work.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTabBar.updateNumber(0,waitingTotal);
                mTabBar.updateNumber(1,goodTotal);
                mTabBar.updateNumber(2,normalTotal);
                mTabBar.updateNumber(3,badTotal);
            }
        });
        // The fragment replaces its list with these tasks and finishes the refresh for the given
        // page.
        mWaitingFragment.loadTasks(tasks,page,finished);
    }

    @Override
    public void onGetWaitingTasksFailure(int code, String error) {
        // The message is shown and the tab's refresh ends; the code is ignored. The failed list
        // keeps its current tasks.
        showToast(error,Toast.LENGTH_SHORT);
        // mRefreshLayout is bound only while the fragment has a view, so a tab whose view was
        // never created or is gone is skipped. Page 1 with finished true is passed to complete.
        if (mWaitingFragment.getView() != null) {
            mWaitingFragment.mRefreshLayout.complete(1, true);
        }
    }

    @Override
    public void onGetGoodTasks(List<EvaluateTask> tasks, final int page, final boolean finished,
                               final int waitingTotal, final int goodTotal, final int normalTotal, final int badTotal) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTabBar.updateNumber(0,waitingTotal);
                mTabBar.updateNumber(1,goodTotal);
                mTabBar.updateNumber(2,normalTotal);
                mTabBar.updateNumber(3,badTotal);
            }
        });
        // Same routing as the waiting tab, into the good tab's fragment.
        mGoodFragment.loadTasks(tasks,page,finished);
    }

    @Override
    public void onGetGoodTasksFailure(int code, String error) {
        // Same handling as the waiting tab's failure, for the good tab.
        showToast(error,Toast.LENGTH_SHORT);
        if (mGoodFragment.getView() != null) {
            mGoodFragment.mRefreshLayout.complete(1, true);
        }
    }

    @Override
    public void onGetNormalTasks(List<EvaluateTask> tasks, final int page, final boolean finished,
                                 final int waitingTotal, final int goodTotal, final int normalTotal, final int badTotal) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTabBar.updateNumber(0,waitingTotal);
                mTabBar.updateNumber(1,goodTotal);
                mTabBar.updateNumber(2,normalTotal);
                mTabBar.updateNumber(3,badTotal);
            }
        });
        mNormalFragment.loadTasks(tasks,page,finished);
    }

    @Override
    public void onGetNormalTasksFailure(int code, String error) {
        // Same handling as the waiting tab's failure, for the normal tab.
        showToast(error,Toast.LENGTH_SHORT);
        if (mNormalFragment.getView() != null) {
            mNormalFragment.mRefreshLayout.complete(1, true);
        }
    }

    @Override
    public void onGetBadTasks(List<EvaluateTask> tasks, final int page, final boolean finished,
                              final int waitingTotal, final int goodTotal, final int normalTotal, final int badTotal) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTabBar.updateNumber(0,waitingTotal);
                mTabBar.updateNumber(1,goodTotal);
                mTabBar.updateNumber(2,normalTotal);
                mTabBar.updateNumber(3,badTotal);
            }
        });
        mBadFragment.loadTasks(tasks,page,finished);
    }

    @Override
    public void onGetBadTasksFailure(int code, String error) {
        // Same handling as the waiting tab's failure, for the bad tab.
        showToast(error,Toast.LENGTH_SHORT);
        if (mBadFragment.getView() != null) {
            mBadFragment.mRefreshLayout.complete(1, true);
        }
    }

    @Override
    protected int getLayoutResId() {
        // Layout for this screen; it must contain views with ids view_pager and tab_bar, because
        // the binding requires both.
        return R.layout.activity_evaluate_tasks;
    }
}
