package com.zalnovia.com.main.home.reminder.list;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.common.adapter.CategoryAdapter;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.common.widget.ScrollTabBar;
import com.zalnovia.com.main.home.reminder.edit.edit.EditReminderActivity;
import com.zalnovia.com.main.home.reminder.list.bean.Reminder;
import com.zalnovia.com.main.home.reminder.list.bean.ReminderCategory;
import com.zalnovia.com.main.home.reminder.list.presenter.IReminderPresenter;
import com.zalnovia.com.main.home.reminder.list.presenter.ReminderPresenter;
import com.zalnovia.com.main.home.reminder.list.receiver.ReminderReceiver;
import com.zalnovia.com.main.home.reminder.list.view.IReminderView;
import com.zalnovia.com.main.home.reminder.search.ReminderSearchActivity;
import com.zalnovia.com.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Reminder lists in four tabs (to do, next week, closed, all), filtered by a category picked from
 * the menu. Tab index, pager page and mFragments index stay in the same order. The presenter hands
 * over one page at a time, so the pages of each tab are gathered here before they are shown.
 */
public class ReminderActivity extends NavigationBackActivity implements IReminderView {

    /**
     * The order must match mFragments, the pager pages and the counts array built in the
     * onGet*Reminders methods: to do, week, closed, all.
     */
    private static final String[] TAB_TITLES = {"待处理", "近一周", "已关闭", "全部"};

    @BindView(R.id.view_pager)
    ViewPager2 mViewPager;
    @BindView(R.id.tab_bar)
    ScrollTabBar mTabBar;
    @BindView(R.id.view_menu_background)
    View mMenuBackgroundView;

    IReminderPresenter mPresenter;
    ReminderReceiver mReceiver;

    /**
     * Index equals pager position equals tab index.
     */
    List<Fragment> mFragments;
    ReminderFragment mToDoFragment;
    ReminderFragment mWeekFragment;
    ReminderFragment mClosedFragment;
    ReminderFragment mAllFragment;

    /**
     * One gathered list per tab, holding every page received since that tab's last page 1.
     */
    List<Reminder> mToDoReminders = new ArrayList<>();
    List<Reminder> mWeekReminders = new ArrayList<>();
    List<Reminder> mClosedReminders = new ArrayList<>();
    List<Reminder> mAllReminders = new ArrayList<>();

    List<ReminderCategory> mCategories;
    ReminderCategory mSelectedCategory;

    /**
     * Keeps the tab bar in step when the user swipes between pages.
     */
    private ViewPager2.OnPageChangeCallback mPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            mTabBar.setSelectedIndex(position);
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_reminder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initData();
        initView();
        // Registered here and unregistered in onDestroy, so broadcasts reach the activity only
        // between the two.
        registerReceiver();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver();
        super.onDestroy();
    }

    /**
     * The "all" entry comes first with no category id, which sends no category filter.
     */
    private void initData() {
        mPresenter = new ReminderPresenter(this);
        mCategories = new ArrayList<>();
        ReminderCategory allCategory = new ReminderCategory();
        allCategory.setName("全部");
        mCategories.add(allCategory);
        mCategories.addAll(DataHandler.getInstance().getTeamDataHandler().getReminderCategories());
        mSelectedCategory = allCategory;
    }

    private void initView() {
        StatusBarUtil.setStatusBarMode(this, false);
        configureToolbar("提醒", Color.parseColor("#129cff"), true, R.drawable.btn_nav_add_w);
        getTitleText().setTextColor(Color.parseColor("#ffffff"));
        getBackButton().setImageResource(R.drawable.btn_nav_back_w);

        mTabBar.setBackgroundColor(Color.parseColor("#ffffff"));
        mTabBar.loadTitles(TAB_TITLES);
        mTabBar.setListener(new ScrollTabBar.ScrollTabBarListener() {
            @Override
            public void onSelectIndex(int index) {
                // No smooth scroll, so tapping a distant tab does not pass through the pages in
                // between.
                mViewPager.setCurrentItem(index, false);
            }
        });

        mToDoFragment = ReminderFragment.newInstance(ReminderFragment.REMINDER_LIST_TYPE_TO_DO);
        mWeekFragment = ReminderFragment.newInstance(ReminderFragment.REMINDER_LIST_TYPE_WEEK);
        mClosedFragment = ReminderFragment.newInstance(ReminderFragment.REMINDER_LIST_TYPE_CLOSED);
        mAllFragment = ReminderFragment.newInstance(ReminderFragment.REMINDER_LIST_TYPE_ALL);
        mFragments = new ArrayList<>();
        mFragments.add(mToDoFragment);
        mFragments.add(mWeekFragment);
        mFragments.add(mClosedFragment);
        mFragments.add(mAllFragment);

        // Each listener reads mSelectedCategory when it is called, so a reload after a menu pick
        // uses the new category.
        mToDoFragment.setListener(new FragmentListener() {
            @Override
            public void reloadReminders() {
                mPresenter.reloadToDoReminders(mSelectedCategory.getCategoryId());
            }

            @Override
            public void loadMoreReminders() {
                mPresenter.loadMoreToDoReminders(mSelectedCategory.getCategoryId());
            }
        });
        mWeekFragment.setListener(new FragmentListener() {
            @Override
            public void reloadReminders() {
                mPresenter.reloadWeekReminders(mSelectedCategory.getCategoryId());
            }

            @Override
            public void loadMoreReminders() {
                mPresenter.loadMoreWeekReminders(mSelectedCategory.getCategoryId());
            }
        });
        mClosedFragment.setListener(new FragmentListener() {
            @Override
            public void reloadReminders() {
                mPresenter.reloadClosedReminders(mSelectedCategory.getCategoryId());
            }

            @Override
            public void loadMoreReminders() {
                mPresenter.loadMoreClosedReminders(mSelectedCategory.getCategoryId());
            }
        });
        mAllFragment.setListener(new FragmentListener() {
            @Override
            public void reloadReminders() {
                mPresenter.reloadAllReminders(mSelectedCategory.getCategoryId());
            }

            @Override
            public void loadMoreReminders() {
                mPresenter.loadMoreAllReminders(mSelectedCategory.getCategoryId());
            }
        });

        // The adapter hands out the four fragments built above, whose listeners are already set.
        mViewPager.setAdapter(new PagerAdapter(this));
        mViewPager.registerOnPageChangeCallback(mPageChangeCallback);
    }

    /**
     * Every tab closes a reminder the same way: through the presenter, as handle type 2.
     */
    private abstract class FragmentListener implements ReminderFragment.ReminderFragmentListener {
        @Override
        public void closeReminder(Reminder reminder) {
            mPresenter.onHandleReminder(2, reminder);
        }
    }

    private void registerReceiver() {
        mReceiver = new ReminderReceiver(this);
        IntentFilter filter = new IntentFilter();
        // These action strings must match the ones the sending screens broadcast, or the list will
        // not refresh.
        filter.addAction("CREATE_REMINDER_BROADCAST");
        filter.addAction("EDIT_REMINDER_BROADCAST");
        filter.addAction("HANDLE_REMINDER_BROADCAST");
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, filter);
    }

    private void unregisterReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
    }

    @OnClick(R.id.img_btn_right)
    void createReminder() {
        startActivity(new Intent(this, EditReminderActivity.class));
    }

    @OnClick(R.id.search_bar)
    void search() {
        startActivity(new Intent(this, ReminderSearchActivity.class));
        // Opens search without a transition animation.
        overridePendingTransition(0, 0);
    }

    @OnClick(R.id.btn_menu)
    void showMenu() {
        ViewGroup anchorView = findViewById(R.id.search_bar);
        View contentView = LayoutInflater.from(this).inflate(R.layout.view_goods_picker_category, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view);
        // The focusable popup takes the touches, and the back key closes it.
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        CategoryAdapter<ReminderCategory> adapter = new CategoryAdapter<>(this, mCategories, mSelectedCategory);
        adapter.setListener(new CategoryAdapter.CategoryAdapterListener() {
            @Override
            public void onClick(int index) {
                // A new category reloads all four tabs so their counts agree.
                mSelectedCategory = mCategories.get(index);
                loadAllReminders();
                popupWindow.dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(anchorView);
        // Runs on every way the popup closes: an outside touch, the back key or a category pick.
        // It hides the dimmed background each time.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mMenuBackgroundView.setVisibility(View.GONE);
            }
        });
        // The dimmed background stays visible only while the popup is open.
        mMenuBackgroundView.setVisibility(View.VISIBLE);
    }

    /**
     * Page 1 replaces the tab's gathered list, a later page extends it; the fragment then shows the
     * whole list. The four counts come with every answer, so each refreshes all tab titles.
     */
    private void showReminders(final ReminderFragment fragment, List<Reminder> gathered, List<Reminder> reminders, final int page,
                               final boolean finished, final int[] counts) {
        if (page == 1) {
            gathered.clear();
        }
        gathered.addAll(reminders);
        // A copy is passed, so a later clear or add on the gathered list does not change the list
        // the fragment holds. For example, page 1 with 20 rows and then page 2 with 20 rows shows
        // 40.
        fragment.loadReminders(new ArrayList<>(gathered), page, finished);
        // The update is posted to the UI thread, or runs at once if the call is already there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < TAB_TITLES.length; i++) {
                    // With counts {5, 2, 9, 16}, the first tab reads 待处理(5).
                    mTabBar.updateTitle(i, TAB_TITLES[i] + "(" + counts[i] + ")");
                }
            }
        });
    }

    private void showFailure(ReminderFragment fragment, String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
        // The tab's gathered list is left as it was.
        fragment.loadReminderFailure();
    }

    @Override
    public void onGetToDoReminders(List<Reminder> reminders, int requestPage, int reminderCount, int toDoReminderCount, int weekReminderCount, int closedReminderCount, int allReminderCount, boolean haveLoadedAll) {
        // Count order matches TAB_TITLES: to do, week, closed, all.
        showReminders(mToDoFragment, mToDoReminders, reminders, requestPage, haveLoadedAll,
                new int[]{toDoReminderCount, weekReminderCount, closedReminderCount, allReminderCount});
    }

    @Override
    public void onGetToDoRemindersFailure(int code, String msg) {
        showFailure(mToDoFragment, msg);
    }

    @Override
    public void onGetWeekReminders(List<Reminder> reminders, int requestPage, int reminderCount, int toDoReminderCount, int weekReminderCount, int closedReminderCount, int allReminderCount, boolean haveLoadedAll) {
        showReminders(mWeekFragment, mWeekReminders, reminders, requestPage, haveLoadedAll,
                new int[]{toDoReminderCount, weekReminderCount, closedReminderCount, allReminderCount});
    }

    @Override
    public void onGetWeekRemindersFailure(int code, String msg) {
        showFailure(mWeekFragment, msg);
    }

    @Override
    public void onGetClosedReminders(List<Reminder> reminders, int requestPage, int reminderCount, int toDoReminderCount, int weekReminderCount, int closedReminderCount, int allReminderCount, boolean haveLoadedAll) {
        showReminders(mClosedFragment, mClosedReminders, reminders, requestPage, haveLoadedAll,
                new int[]{toDoReminderCount, weekReminderCount, closedReminderCount, allReminderCount});
    }

    @Override
    public void onGetClosedRemindersFailure(int code, String msg) {
        showFailure(mClosedFragment, msg);
    }

    @Override
    public void onGetAllReminders(List<Reminder> reminders, int requestPage, int reminderCount, int toDoReminderCount, int weekReminderCount, int closedReminderCount, int allReminderCount, boolean haveLoadedAll) {
        showReminders(mAllFragment, mAllReminders, reminders, requestPage, haveLoadedAll,
                new int[]{toDoReminderCount, weekReminderCount, closedReminderCount, allReminderCount});
    }

    @Override
    public void onGetAllRemindersFailure(int code, String msg) {
        showFailure(mAllFragment, msg);
    }

    @Override
    public void loadAllReminders() {
        String categoryId = mSelectedCategory.getCategoryId();
        mPresenter.reloadToDoReminders(categoryId);
        mPresenter.reloadWeekReminders(categoryId);
        mPresenter.reloadClosedReminders(categoryId);
        mPresenter.reloadAllReminders(categoryId);
    }

    @Override
    public void onCloseReminderSuccess() {
        showToast("关闭成功", Toast.LENGTH_SHORT);
    }

    @Override
    public void onCloseReminderFailure(int code, String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    /**
     * Four pages, one per entry in mFragments.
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
            return mFragments.size();
        }
    }
}
