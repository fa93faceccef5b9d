package com.zalnovia.com.main.home.task.taskpool;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.CheckLocationPermissionActivity;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.main.home.task.TaskListSortAdapter;
import com.zalnovia.com.main.home.task.bean.TaskListSortItem;
import com.zalnovia.com.main.home.task.taskpool.bean.TaskPoolRequestItem;
import com.zalnovia.com.main.home.task.taskpool.presenter.ITaskPoolPresenter;
import com.zalnovia.com.main.home.task.taskpool.presenter.TaskPoolPresenter;
import com.zalnovia.com.main.home.task.taskpool.view.ITaskPoolView;
import com.zalnovia.com.main.person.addressbook.user.picker.UserPickerActivity;
import com.zalnovia.com.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The task pool (抢单): unassigned tasks as a list or on a map, filtered by time and sorted; a
 * task can be grabbed, or assigned to users. Filter, sort and list/map mode persist.
 */
public class TaskPoolActivity extends CheckLocationPermissionActivity implements ITaskPoolView {

    /**
     * Keys in the "TaskPool" preferences file: the time filter's request type (int), the map mode
     * (boolean) and the sort type (int).
     */
    private static final String PREF_NAME = "TaskPool";
    private static final String TASK_POOL_REQUEST_TYPE = "TASK_POOL_REQUEST_TYPE";
    private static final String TASK_POOL_SHOW_TYPE = "TASK_POOL_SHOW_TYPE";
    private static final String TASK_POOL_SORT_TYPE = "TASK_POOL_SORT_TYPE";
    private static final int REQUEST_CODE_ASSIGN_TASK = 1;

    ITaskPoolPresenter mPresenter;

    TaskPoolListFragment mListFragment;
    TaskPoolMapFragment mMapFragment;

    int mRequestType;
    List<TaskPoolRequestItem> mItems;
    TaskPoolRequestItem mSelectedItem;

    int mSortType;
    List<TaskListSortItem> mSortItems;
    TaskListSortItem mSelectedSortItem;

    boolean mShowMap;
    /** The task whose handlers are being picked. */
    Task mAssigningTask;

    Button mSortButton;
    Button mTimeButton;
    Button mTypeButton;
    View mMenuBackgroundView;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_task_pool;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSortButton = findViewById(R.id.btn_sort);
        mTimeButton = findViewById(R.id.btn_time);
        mTypeButton = findViewById(R.id.btn_type);
        mMenuBackgroundView = findViewById(R.id.view_menu_background);
        mTimeButton.setOnClickListener(v -> showMenu());
        mSortButton.setOnClickListener(v -> showSortMenu());
        mTypeButton.setOnClickListener(v -> switchMap());

        initData();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    private void initData() {
        String[] titles = new String[] {"全部", "今日前", "今日", "今日后"};
        // titles and types are parallel arrays, so index i of one matches index i of the other.
        // This order must also match the statistics array in onGetTasks(tasks, statistics).
        int[] types = new int[] {TaskPoolPresenter.REQUEST_TYPE_ALL, TaskPoolPresenter.REQUEST_TYPE_BEFORE,
                TaskPoolPresenter.REQUEST_TYPE_TODAY, TaskPoolPresenter.REQUEST_TYPE_AFTER};
        mItems = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            TaskPoolRequestItem item = new TaskPoolRequestItem();
            item.setTitle(titles[i]);
            item.setType(types[i]);
            mItems.add(item);
        }

        mSortItems = new ArrayList<>();
        mSortItems.add(new TaskListSortItem(TaskPoolPresenter.SORT_TYPE_TIME, "预约时间排序", "预约排序"));
        mSortItems.add(new TaskListSortItem(5, "更新时间排序", "更新排序"));
        mSortItems.add(new TaskListSortItem(0, "创建时间排序", "创建排序"));
        mSortItems.add(new TaskListSortItem(TaskPoolPresenter.SORT_TYPE_DISTANCE, "距离排序", "距离排序"));
        // Sorting by appointment time is the default when no stored sort type matches an item.
        mSelectedSortItem = mSortItems.get(0);

        SharedPreferences preferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        mRequestType = preferences.getInt(TASK_POOL_REQUEST_TYPE, TaskPoolPresenter.REQUEST_TYPE_ALL);
        mShowMap = preferences.getBoolean(TASK_POOL_SHOW_TYPE, false);
        // The first item, 全部, is the fallback when the stored request type matches no item.
        mSelectedItem = mItems.get(0);
        for (TaskPoolRequestItem item : mItems) {
            if (item.getType() == mRequestType) {
                mSelectedItem = item;
            }
        }
        int sortType = preferences.getInt(TASK_POOL_SORT_TYPE, mSelectedSortItem.getSortType());
        for (TaskListSortItem item : mSortItems) {
            if (item.getSortType() == sortType) {
                mSelectedSortItem = item;
            }
        }
        // The types are re-read from the chosen items, so a stored value that is not in the lists
        // becomes the fallback's type before the presenter sees it.
        mRequestType = mSelectedItem.getType();
        mSortType = mSelectedSortItem.getSortType();

        mPresenter = new TaskPoolPresenter(this, this, mRequestType, mSortType);
    }

    private void initView() {
        StatusBarUtil.setStatusBarMode(this, false);
        configureToolbar("抢单", Color.parseColor("#129cff"), true);
        getTitleText().setTextColor(Color.parseColor("#ffffff"));
        getBackButton().setImageResource(R.drawable.btn_nav_back_w);

        mListFragment = (TaskPoolListFragment) getSupportFragmentManager().findFragmentById(R.id.list_fragment);
        mListFragment.setListener(new TaskPoolListFragment.TaskPoolFragmentListener() {
            @Override
            public void reloadTasks() {
                mPresenter.reloadTasks();
            }

            @Override
            public void grabTask(Task task) {
                TaskPoolActivity.this.grabTask(task);
            }

            @Override
            public void assignTask(Task task) {
                TaskPoolActivity.this.assignTask(task);
            }
        });

        mMapFragment = (TaskPoolMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_fragment);
        mMapFragment.setListener(new TaskPoolMapFragment.TaskPoolMapFragmentListener() {
            @Override
            public void onGrabTask(Task task) {
                grabTask(task);
            }

            @Override
            public void onAssignTask(Task task) {
                assignTask(task);
            }
        });

        // The time button shows no count yet; the first answer with statistics adds it.
        mSortButton.setText(mSelectedSortItem.getShowName());
        mTimeButton.setText(mSelectedItem.getTitle());
        showMode();
        // This is the first request with both the filter and the sort. onPermissionAccess reloads
        // once location is allowed.
        mPresenter.requestTasks(mRequestType, mSortType);
    }

    // The map stays underneath; list mode covers it with the list
    private void showMode() {
        if (mShowMap) {
            getSupportFragmentManager().beginTransaction().hide(mListFragment).commit();
            mTypeButton.setText("地图模式");
        } else {
            getSupportFragmentManager().beginTransaction().show(mListFragment).commit();
            mTypeButton.setText("列表模式");
        }
    }

    void switchMap() {
        mShowMap = !mShowMap;
        showMode();
        // The mode is saved on every toggle, so the next visit opens in it.
        getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putBoolean(TASK_POOL_SHOW_TYPE, mShowMap).apply();
    }

    void showMenu() {
        RecyclerView recyclerView = showPopup();
        TaskPoolMenuAdapter adapter = new TaskPoolMenuAdapter(this, mItems, mSelectedItem);
        adapter.setListener(new TaskPoolMenuAdapter.TaskPoolMenuAdapterListener() {
            @Override
            public void onClick(int position) {
                mSelectedItem = mItems.get(position);
                mRequestType = mSelectedItem.getType();
                // The count is the one from the last answer; the next answer with statistics
                // rewrites the button.
                mTimeButton.setText(mSelectedItem.getTitle() + " " + mSelectedItem.getNumber());
                getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putInt(TASK_POOL_REQUEST_TYPE, mRequestType).apply();
                // Scrolls to the top so the new filter's results start at the first row.
                mListFragment.requestScrollToTop();
                // The one-argument request passes only the new time filter; the sort is not sent
                // again.
                mPresenter.requestTasks(mRequestType);
                mPopupWindow.dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
    }

    void showSortMenu() {
        RecyclerView recyclerView = showPopup();
        TaskListSortAdapter adapter = new TaskListSortAdapter(this, mSortItems, mSelectedSortItem);
        adapter.setListener(new TaskListSortAdapter.TaskListSortAdapterListener() {
            @Override
            public void onClick(int index) {
                mSelectedSortItem = mSortItems.get(index);
                mSortType = mSelectedSortItem.getSortType();
                mSortButton.setText(mSelectedSortItem.getShowName());
                getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putInt(TASK_POOL_SORT_TYPE, mSortType).apply();
                mListFragment.requestScrollToTop();
                // A new sort resends both the current filter and the sort.
                mPresenter.requestTasks(mRequestType, mSortType);
                mPopupWindow.dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Only the latest popup is kept; each menu opens a new one.
     */
    private PopupWindow mPopupWindow;

    private RecyclerView showPopup() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.view_goods_picker_category, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Focusable plus outside touch lets a tap outside or a back press dismiss it, and
        // onDismiss then hides the dim background.
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAsDropDown(findViewById(R.id.tab_bar));
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mMenuBackgroundView.setVisibility(View.GONE);
            }
        });
        // The dim background stays visible exactly as long as a popup is open.
        mMenuBackgroundView.setVisibility(View.VISIBLE);
        return recyclerView;
    }

    private void grabTask(final Task task) {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确认抢单？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.grabTask(task);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    private void assignTask(Task task) {
        // The task is remembered because the picker's result only carries the chosen users.
        mAssigningTask = task;
        startActivityForResult(new UserPickerActivity.IntentBuilder(this).build(), REQUEST_CODE_ASSIGN_TASK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_ASSIGN_TASK && mAssigningTask != null) {
            showHUD("正在提交...");
            mPresenter.assignTask(mAssigningTask, UserPickerActivity.getSelectedUsers(data));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    // ITaskPoolView

    @Override
    public void onGetTasks(final List<Task> tasks) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Both fragments get the same list, so switching between list and map mode needs
                // no reload.
                mListFragment.loadTasks(tasks);
                mMapFragment.loadTasks(tasks);
            }
        });
    }

    @Override
    public void onGetTasks(final List<Task> tasks, final int[] statistics) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The counts come in the order of the time filters
                for (int i = 0; i < mItems.size() && statistics != null && i < statistics.length; i++) {
                    mItems.get(i).setNumber(statistics[i]);
                }
                // For example, with today selected and statistics {9, 2, 3, 4}, this shows "今日 3".
                mTimeButton.setText(mSelectedItem.getTitle() + " " + mSelectedItem.getNumber());
                mListFragment.loadTasks(tasks);
                mMapFragment.loadTasks(tasks);
            }
        });
    }

    @Override
    public void onGetTasksFailure(int code, String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Ends both fragments' loading states even though no tasks came.
                mListFragment.loadTasksFinished();
                mMapFragment.loadTasksFinished();
            }
        });
    }

    @Override
    public void onGrabTaskSuccess(Task task) {
        showToast("抢单成功", Toast.LENGTH_SHORT);
    }

    @Override
    public void onGrabTaskFailure(int code, String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onAssignTaskSuccess(Task task) {
        showToast("指派成功", Toast.LENGTH_SHORT);
    }

    @Override
    public void onAssignTaskFailure(Task task, int code, String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onPermissionAccess() {
        super.onPermissionAccess();
        // mPresenter is null until initData has created it, so an early grant reloads nothing
        // here.
        if (mPresenter != null) {
            mPresenter.reloadTasks();
        }
    }
}
