/*
 * Shows one employee's location and tasks. The employee record arrives as a parcelable intent
 * extra. A map fragment in the layout plots the user and the tasks of the selected tab, and a
 * three-page ViewPager2 holds the uncomplete, complete and later task lists. Each page fragment
 * asks the presenter, through its listener, to reload or load more, keyed by the employee's user
 * id. The presenter answers through the view callbacks, which refresh the cached list, all three
 * tab counters, the page and the map. The toolbar's right button toggles between the map and the
 * list pager.
 */
package com.zalnovia.com.main.home.employeelocation.detail;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.common.widget.numbertabbar.NumberTabBar;
import com.zalnovia.com.main.home.employeelocation.detail.presenter.EmployeeLocationDetailPresenter;
import com.zalnovia.com.main.home.employeelocation.detail.presenter.IEmployeeLocationDetailPresenter;
import com.zalnovia.com.main.home.employeelocation.detail.view.IEmployeeLocationDetailView;
import com.zalnovia.com.main.home.employeelocation.list.bean.EmployeeLocation;

import java.util.ArrayList;
import java.util.List;

public class EmployeeLocationDetailActivity extends NavigationBackActivity implements IEmployeeLocationDetailView {

    @BindView(R.id.view_pager)
    ViewPager2 mViewPager;
    @BindView(R.id.tab_bar)
    NumberTabBar mTabBar;

    IEmployeeLocationDetailPresenter mPresenter;

    /**
     * Cached task lists for tabs 0, 1 and 2. Each success callback replaces its list's contents,
     * and addTasksToMap reads them.
     */
    List<Task> mUncompleteTasks;
    List<Task> mCompleteTasks;
    List<Task> mLaterTasks;

    /**
     * Employee record read from the intent; initView closes the activity when it or its user is
     * null.
     */
    EmployeeLocation mLocation;

    /**
     * Page fragments in tab order. The pager adapter serves these same instances rather than
     * creating new ones.
     */
    List<Fragment> mFragments;
    EmployeeLocationDetailMapFragment mMapFragment;
    EmployeeLocationDetailFragment mUncompleteFragment;
    EmployeeLocationDetailFragment mCompleteFragment;
    EmployeeLocationDetailFragment mLaterFragment;

    PagerAdapter mPagerAdapter;

    /**
     * True while the map is shown; it starts true and flips on each right-button click.
     */
    boolean mShowMap;

    /**
     * Keeps the tab bar's selection in step when the user swipes the pager.
     */
    private ViewPager2.OnPageChangeCallback mPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            mTabBar.setSelectedIndex(position);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // initData must run first, because initView reads mLocation and the listeners it builds
        // call mPresenter.
        initData();
        initView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_employee_location_detail;
    }

    private void initData() {
        mShowMap = true;

        // Null when the extra is absent, a case initView handles.
        mLocation = getIntent().getParcelableExtra("INTENT_KEY_EMPLOYEE_LOCATION");

        mUncompleteTasks = new ArrayList<>();
        mCompleteTasks = new ArrayList<>();
        mLaterTasks = new ArrayList<>();

        mPresenter = new EmployeeLocationDetailPresenter(this);
    }

    private void initView() {
        // Stops here before any line below dereferences the user; the presenter already exists,
        // but no request has been made yet.
        if (mLocation == null || mLocation.getUser() == null) {
            showToast("获取员工信息失败", Toast.LENGTH_SHORT);
            finish();
            return;
        }

        // The right button starts with the list icon because the map is shown first (mShowMap
        // starts true).
        configureToolbar(mLocation.getUser().getName(), Color.parseColor("#ffffff"), true, R.drawable.btn_nav_list);
        mTabBar.setBackgroundColor(Color.parseColor("#ffffff"));

        mFragments = new ArrayList();
        mUncompleteFragment = new EmployeeLocationDetailFragment();
        mCompleteFragment = new EmployeeLocationDetailFragment();
        mLaterFragment = new EmployeeLocationDetailFragment();

        mFragments.add(mUncompleteFragment);
        mFragments.add(mCompleteFragment);
        mFragments.add(mLaterFragment);

        mPagerAdapter = new PagerAdapter(this);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.registerOnPageChangeCallback(mPageChangeCallback);

        mTabBar.setListener(new NumberTabBar.NumberTabBarListener() {
            @Override
            public void onSelectIndex(int index) {
                // Jumps without smooth scrolling, then redraws the map with the newly selected
                // tab's tasks.
                mViewPager.setCurrentItem(index, false);
                addTasksToMap();
            }
        });

        // Captured by the listeners below, so every reload and load-more request carries this
        // employee's user id.
        User user = mLocation.getUser();
        // These listeners must be set before the pager creates the fragment views, because each
        // fragment's onViewCreated calls reloadTasks at once.
        mUncompleteFragment.setListener(new EmployeeLocationDetailFragment.EmployeeLocationDetailFragmentListener() {
            @Override
            public void reloadTasks() {
                mPresenter.reloadUncompleteTasks(user.getUserId());
            }

            @Override
            public void loadMoreTasks() {
                mPresenter.loadMoreUncompleteTasks(user.getUserId());
            }
        });

        mCompleteFragment.setListener(new EmployeeLocationDetailFragment.EmployeeLocationDetailFragmentListener() {
            @Override
            public void reloadTasks() {
                mPresenter.reloadCompleteTasks(user.getUserId());
            }

            @Override
            public void loadMoreTasks() {
                mPresenter.loadMoreCompleteTasks(user.getUserId());
            }
        });

        mLaterFragment.setListener(new EmployeeLocationDetailFragment.EmployeeLocationDetailFragmentListener() {
            @Override
            public void reloadTasks() {
                mPresenter.reloadLaterTasks(user.getUserId());
            }

            @Override
            public void loadMoreTasks() {
                mPresenter.loadMoreLaterTasks(user.getUserId());
            }
        });

        // The map fragment is declared in the layout, outside the pager; the cast assumes that id
        // holds an EmployeeLocationDetailMapFragment.
        mMapFragment = (EmployeeLocationDetailMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_fragment);
        mMapFragment.loadUserLocation(mLocation);
    }

    @OnClick(R.id.img_btn_right)
    void switchMap() {
        mShowMap = !mShowMap;

        // The list pager is hidden while the map is shown
        mViewPager.setVisibility(mShowMap ? View.INVISIBLE : View.VISIBLE);

        // Hiding through a fragment transaction keeps the map fragment alive and changes only its
        // visibility.
        if (mShowMap) {
            getSupportFragmentManager().beginTransaction().show(mMapFragment).commit();
        } else {
            getSupportFragmentManager().beginTransaction().hide(mMapFragment).commit();
        }

        // The icon shows the mode the button switches to: the list icon while the map is visible,
        // the map icon while the list is.
        Drawable drawable = getDrawable(mShowMap ? R.drawable.btn_nav_list : R.drawable.btn_nav_map);
        getRightImageButton().setImageDrawable(drawable);
    }

    /**
     * Sends the map only the selected tab's cached list: index 0 is uncomplete, 1 is complete, and
     * any other index is later. For example, with tab 1 selected, an uncomplete-tasks response
     * still redraws the map with mCompleteTasks.
     */
    private void addTasksToMap() {
        if (mTabBar.getSelectedIndex() == 0) {
            mMapFragment.loadTasks(mUncompleteTasks);
        } else if (mTabBar.getSelectedIndex() == 1) {
            mMapFragment.loadTasks(mCompleteTasks);
        } else {
            mMapFragment.loadTasks(mLaterTasks);
        }
    }

    @Override
    public void onGetUncompleteTasks(List<Task> taskList, int page, boolean last, int uncompleteNumber, int completeNumber, int laterNumber) {
        // Posted to the UI thread because it touches views. The cached list object is reused, and
        // only its contents are replaced by whatever list the presenter delivers.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mUncompleteTasks.clear();
                mUncompleteTasks.addAll(taskList);

                // Every response carries all three totals, so each one refreshes every tab's
                // counter, not just its own.
                mTabBar.updateNumber(0, uncompleteNumber);
                mTabBar.updateNumber(1, completeNumber);
                mTabBar.updateNumber(2, laterNumber);

                mUncompleteFragment.loadTasks(mUncompleteTasks, page, last);

                addTasksToMap();
            }
        });
    }

    @Override
    public void onGetUncompleteTasksFailure(int errCode, String errMsg) {
        showToast(errMsg, Toast.LENGTH_SHORT);
        // Ends the fragment's loading state by passing page 1 with last set to true, whichever
        // page failed.
        mUncompleteFragment.loadTasksFinished(1, true);
    }

    @Override
    public void onGetCompleteTasks(List<Task> taskList, int page, boolean last, int uncompleteNumber, int completeNumber, int laterNumber) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mCompleteTasks.clear();
                mCompleteTasks.addAll(taskList);

                mTabBar.updateNumber(0, uncompleteNumber);
                mTabBar.updateNumber(1, completeNumber);
                mTabBar.updateNumber(2, laterNumber);

                mCompleteFragment.loadTasks(mCompleteTasks, page, last);

                addTasksToMap();
            }
        });

    }

    @Override
    public void onGetCompleteTasksFailure(int errCode, String errMsg) {
        showToast(errMsg, Toast.LENGTH_SHORT);
        // Same failure handling as the uncomplete tab: page 1, last set to true.
        mCompleteFragment.loadTasksFinished(1, true);
    }

    @Override
    public void onGetLaterTasks(List<Task> taskList, int page, boolean last, int uncompleteNumber, int completeNumber, int laterNumber) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLaterTasks.clear();
                mLaterTasks.addAll(taskList);

                mTabBar.updateNumber(0, uncompleteNumber);
                mTabBar.updateNumber(1, completeNumber);
                mTabBar.updateNumber(2, laterNumber);

                // The fragment copies the list into its own backing list, so later changes to
                // mLaterTasks do not reach its adapter until the next call.
                mLaterFragment.loadTasks(mLaterTasks, page, last);

                addTasksToMap();
            }
        });

    }

    @Override
    public void onGetLaterTasksFailure(int errCode, String errMsg) {
        showToast(errMsg, Toast.LENGTH_SHORT);
        // Same failure handling as the other tabs: page 1, last set to true.
        mLaterFragment.loadTasksFinished(1, true);
    }

    /**
     * Returns the prebuilt instances from mFragments by position. The page index therefore equals
     * the tab index, and the activity keeps direct references to each page.
     */
    private class PagerAdapter extends FragmentStateAdapter {

        public PagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @Override
        public Fragment createFragment(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getItemCount() {
            return mFragments.size();
        }
    }
}
