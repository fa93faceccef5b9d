/*
 * Shows the user's pending tasks in a list fragment and a map fragment, with a time filter, a sort
 * order and a list/map toggle. initData builds the filter and sort items, restores the last
 * choices from SharedPreferences and creates the presenter with them. initView then wires both
 * fragments to the presenter and sends the first request. Picking a filter or sort from a dropdown
 * stores the choice, scrolls the list to the top and requests again. Presenter callbacks pass each
 * result to both fragments on the UI thread and put per-filter counts on the filter button.
 */
package com.zalnovia.com.main.home.task.todo;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.CheckLocationPermissionActivity;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.main.home.task.TaskListSortAdapter;
import com.zalnovia.com.main.home.task.bean.TaskListSortItem;
import com.zalnovia.com.main.home.task.detail.complete.CompleteNodeActivity;
import com.zalnovia.com.main.home.task.detail.detail.TaskDetailActivity;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskHandleNode;
import com.zalnovia.com.main.home.task.detail.outbound.edit.GoodsOutboundActivity;
import com.zalnovia.com.main.home.task.taskpool.TaskPoolMenuAdapter;
import com.zalnovia.com.main.home.task.taskpool.bean.TaskPoolRequestItem;
import com.zalnovia.com.main.home.task.todo.presenter.IToDoTasksPresenter;
import com.zalnovia.com.main.home.task.todo.presenter.ToDoTasksPresenter;
import com.zalnovia.com.main.home.task.todo.view.IToDoTasksView;
import com.zalnovia.com.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class ToDoTasksActivity extends CheckLocationPermissionActivity implements IToDoTasksView {

    /**
     * SharedPreferences file holding the three keys below: the time filter type, the map/list mode
     * and the sort code.
     */
    private static final String PREF_NAME = "ToDoTasks";
    private static final String TODO_TASK_REQUEST_TYPE = "TODO_TASK_REQUEST_TYPE";
    private static final String TODO_TASK_SHOW_TYPE = "TODO_TASK_SHOW_TYPE";
    private static final String TODO_TASK_SORT_TYPE = "TODO_TASK_SORT_TYPE";

    IToDoTasksPresenter mPresenter;

    /**
     * Per-filter task counts from the last result, indexed in the same order as mItems.
     */
    int[] mTotalNumbers;

    ToDoTasksListFragment mListFragment;
    ToDoTasksMapFragment mMapFragment;

    /**
     * Type of the selected time filter, one of 0 to 3 as built in initData.
     */
    int mRequestType;
    List<TaskPoolRequestItem> mItems;
    TaskPoolRequestItem mSelectedItem;

    /**
     * Sort code of the selected sort item; passed to the presenter on creation and with each sort
     * change.
     */
    int mSortType;
    List<TaskListSortItem> mSortItems;
    TaskListSortItem mSelectedSortItem;

    /**
     * When true the list fragment is hidden; the map fragment is not hidden or shown by this
     * class.
     */
    boolean mShowMap;

    @BindView(R.id.btn_sort)
    Button mSortButton;
    @BindView(R.id.btn_time)
    Button mTimeButton;
    @BindView(R.id.btn_type)
    Button mTypeButton;
    @BindView(R.id.view_menu_background)
    View mMenuBackgroundView;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_to_do_tasks;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

        // initData must come first, because initView reads mPresenter, mSelectedItem and
        // mSelectedSortItem, which initData sets.
        initData();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        mPresenter.detachView();
    }

    private void initData() {
        // Titles and types pair by index, so title i gets type i; the loop bound 4 matches both
        // arrays.
        String[] titles = new String[] {"全部待办", "今日前", "今日", "明日"};
        int[] types = new int[] {0, 1, 2, 3};
        mItems = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            TaskPoolRequestItem item = new TaskPoolRequestItem();
            item.setTitle(titles[i]);
            item.setType(types[i]);
            mItems.add(item);
        }

        // Order matters: the sort items must exist before restoreFilterPreferences looks them up,
        // and the presenter is built last so it receives the restored type and sort code.
        initSortItems();

        restoreFilterPreferences();

        mPresenter = new ToDoTasksPresenter(this, this, mRequestType, mSortType);
    }

    private void initSortItems() {
        mSortItems = new ArrayList<>();
        // Sort codes are 1, 5, 0 and -1; the first item (code 1) is the default until a stored
        // code replaces it.
        mSortItems.add(new TaskListSortItem(1, "预约时间排序", "预约排序"));
        mSortItems.add(new TaskListSortItem(5, "更新时间排序", "更新排序"));
        mSortItems.add(new TaskListSortItem(0, "创建时间排序", "创建排序"));
        mSortItems.add(new TaskListSortItem(-1, "距离排序", "距离排序"));
        mSelectedSortItem = mSortItems.get(0);
        mSortType = mSelectedSortItem.getSortType();
    }

    private void restoreFilterPreferences() {
        SharedPreferences preferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // With nothing stored the type is 0 and the first filter item is selected. A stored type
        // that matches no item leaves mSelectedItem at the first item while mRequestType keeps the
        // stored value.
        mRequestType = preferences.getInt(TODO_TASK_REQUEST_TYPE, 0);
        mShowMap = preferences.getBoolean(TODO_TASK_SHOW_TYPE, false);

        mSelectedItem = mItems.get(0);
        for (TaskPoolRequestItem item : mItems) {
            if (item.getType() == mRequestType) {
                mSelectedItem = item;
                break;
            }
        }

        // contains() keeps the default from initSortItems when no sort was ever saved. A stored
        // code with no matching item also leaves the default in place.
        if (preferences.contains(TODO_TASK_SORT_TYPE)) {
            int sortType = preferences.getInt(TODO_TASK_SORT_TYPE, 1);
            for (TaskListSortItem item : mSortItems) {
                if (item.getSortType() == sortType) {
                    mSelectedSortItem = item;
                    mSortType = sortType;
                    break;
                }
            }
        }
    }

    /**
     * Each save method writes a single key with apply(), which updates the in-memory preferences
     * at once and writes to disk in the background.
     */
    private void saveSortSelection() {
        SharedPreferences preferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putInt(TODO_TASK_SORT_TYPE, mSortType);
        edit.apply();
    }

    private void saveRequestType() {
        SharedPreferences preferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putInt(TODO_TASK_REQUEST_TYPE, mRequestType);
        edit.apply();
    }

    private void saveShowType() {
        SharedPreferences preferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean(TODO_TASK_SHOW_TYPE, mShowMap);
        edit.apply();
    }

    private void initView() {
        StatusBarUtil.setStatusBarMode(this, false);
        configureToolbar("待办任务", Color.parseColor("#129cff"), true);
        getTitleText().setTextColor(Color.parseColor("#ffffff"));
        getBackButton().setImageResource(R.drawable.btn_nav_back_w);

        // Both fragments are found by id in the activity layout, so they must be declared there;
        // the casts throw if another fragment class sits under that id.
        mListFragment = (ToDoTasksListFragment) getSupportFragmentManager().findFragmentById(R.id.list_fragment);
        mListFragment.setListener(new ToDoTasksListFragment.ToDoTasksFragmentListener() {

            @Override
            public void onReloadTasks() {
                mPresenter.requestTasks(mRequestType);
            }

            @Override
            public void onHandleTask(Task task) {
                // false marks the first attempt; the presenter may answer with onShowHandleAlert,
                // whose confirm button repeats the call with true.
                mPresenter.handleTask(task, false);
            }
        });

        mMapFragment = (ToDoTasksMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_fragment);
        mMapFragment.setListener(new ToDoTasksMapFragment.ToDoTasksMapFragmentListener() {
            @Override
            public void onHandleTask(Task task) {
                mPresenter.handleTask(task, false);
            }
        });

        mSortButton.setText(mSelectedSortItem.getShowName());
        mTimeButton.setText(mSelectedItem.getTitle());
        // Map mode only hides the list fragment, so the map fragment shows through; list mode
        // shows it again.
        if (mShowMap) {
            getSupportFragmentManager().beginTransaction().hide(mListFragment).commit();
            mTypeButton.setText("地图模式");
        } else {
            getSupportFragmentManager().beginTransaction().show(mListFragment).commit();
            mTypeButton.setText("列表模式");
        }
        // First load uses the restored filter type; the restored sort code went to the presenter's
        // constructor.
        mPresenter.requestTasks(mRequestType);
    }

    @OnClick(R.id.btn_time)
    void showMenu() {
        // The popup drops down under the tab bar, and the background view stays visible from
        // opening until the popup is dismissed.
        ViewGroup viewGroup = (ViewGroup) findViewById(R.id.tab_bar);
        View contentView = LayoutInflater.from(this).inflate(R.layout.view_goods_picker_category, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view);

        // Passing true makes the popup focusable, so touches outside it or the back key dismiss
        // it.
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        TaskPoolMenuAdapter adapter = new TaskPoolMenuAdapter(this, mItems, mSelectedItem);
        adapter.setListener(new TaskPoolMenuAdapter.TaskPoolMenuAdapterListener() {
            @Override
            public void onClick(int position) {
                mSelectedItem = mItems.get(position);
                mRequestType = mSelectedItem.getType();
                // The label adds the count stored on the item by the last onGetTasks, so it may be
                // stale until the new response arrives.
                mTimeButton.setText(mSelectedItem.getTitle() + " " + mSelectedItem.getNumber());
                saveRequestType();
                if (mListFragment != null) {
                    // Scrolling to the top before the request makes the new filter's results start
                    // at the top.
                    mListFragment.requestScrollToTop();
                }
                // Only the request type is passed here, while the sort menu passes the type and
                // the sort code.
                mPresenter.requestTasks(mRequestType);
                popupWindow.dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.notifyDataSetChanged();
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(viewGroup);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mMenuBackgroundView.setVisibility(View.GONE);
            }
        });
        mMenuBackgroundView.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btn_sort)
    void showSortMenu() {
        ViewGroup viewGroup = (ViewGroup) findViewById(R.id.tab_bar);
        View contentView = LayoutInflater.from(this).inflate(R.layout.view_goods_picker_category, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view);

        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        TaskListSortAdapter adapter = new TaskListSortAdapter(this, mSortItems, mSelectedSortItem);
        adapter.setListener(new TaskListSortAdapter.TaskListSortAdapterListener() {
            @Override
            public void onClick(int position) {
                mSelectedSortItem = mSortItems.get(position);
                mSortType = mSelectedSortItem.getSortType();
                mSortButton.setText(mSelectedSortItem.getShowName());
                saveSortSelection();
                if (mListFragment != null) {
                    mListFragment.requestScrollToTop();
                }
                // The request carries the current filter type together with the new sort code.
                mPresenter.requestTasks(mRequestType, mSortType);
                popupWindow.dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.notifyDataSetChanged();
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(viewGroup);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mMenuBackgroundView.setVisibility(View.GONE);
            }
        });
        mMenuBackgroundView.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btn_type)
    void switchMap() {
        // Each toggle is saved at once, so the next launch reopens in the same mode.
        mShowMap = !mShowMap;
        if (mShowMap) {
            getSupportFragmentManager().beginTransaction().hide(mListFragment).commit();
            mTypeButton.setText("地图模式");
        } else {
            getSupportFragmentManager().beginTransaction().show(mListFragment).commit();
            mTypeButton.setText("列表模式");
        }
        saveShowType();
    }

    /**
     * Relabels the filter button from mTotalNumbers by the selected item's position. Example: with
     * the third item selected (index 2) and counts {12, 3, 5, 4}, the button reads that title plus
     * " 5". A missing selection, missing counts or an index outside the array leave the label
     * unchanged.
     */
    private void updateTabBarNumber() {
        if (mSelectedItem == null || mTotalNumbers == null) return;

        int index = mItems.indexOf(mSelectedItem);
        if (index < 0 || index >= mTotalNumbers.length) return;

        mTimeButton.setText(mSelectedItem.getTitle() + " " + mTotalNumbers[index]);
    }

    @Override
    public void onGetTasks(final List<Task> tasks, int[] totalNumbers) {
        mTotalNumbers = totalNumbers;
        for (int i = 0; i < mItems.size(); i++) {
            TaskPoolRequestItem item = mItems.get(i);
            item.setNumber(totalNumbers[i]);
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateTabBarNumber();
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
                // Both fragments are told that loading ended even though no tasks arrived, so they
                // can leave their loading state.
                mListFragment.loadTasksFinished();
                mMapFragment.loadTasksFinished();
            }
        });
    }

    @Override
    public void onGoToCompleteNodeActivity(Task task) {
        // Node type 4 is handled by the goods outbound screen
        if (task.getCurrentNode().getType() == TaskHandleNode.HANDLE_NODE_TYPE_OUTBOUND) {
            // Both branches pass the task under the same "INTENT_KEY_TASK" extra; only the target
            // screen differs.
            Intent intent = new Intent(this, GoodsOutboundActivity.class);
            intent.putExtra("INTENT_KEY_TASK", task);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, CompleteNodeActivity.class);
            intent.putExtra("INTENT_KEY_TASK", task);
            startActivity(intent);
        }
    }

    @Override
    public void onShowHandleAlert(final Task task) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The callback can arrive after the activity is destroyed, and building and
                // showing a dialog on it then would fail, so it is skipped.
                if (isDestroyed()) {
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                // The message is built from the name of the task's current node.
                AlertDialog alert = builder.setTitle("提示")
                        .setMessage("确定" + task.getCurrentNode().getName() + "?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // true marks the confirmed second attempt of the handle flow
                                // started by the fragments.
                                mPresenter.handleTask(task, true);
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create();
                alert.show();
            }
        });
    }

    @Override
    public void onAcceptTaskSuccess(Task task) {
        showToast("已接单", Toast.LENGTH_SHORT);
        // After a successful accept, the detail screen opens with the task returned by the
        // presenter.
        Intent intent = new Intent(this, TaskDetailActivity.class);
        intent.putExtra("INTENT_KEY_TASK", task);
        startActivity(intent);
    }

    @Override
    public void onAcceptTaskFailure(int code, String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onHandleTaskSuccess() {
        showToast("操作成功", Toast.LENGTH_SHORT);
    }

    @Override
    public void onHandleTaskFailure(int code, String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onPermissionAccess() {
        super.onPermissionAccess();
        // mPresenter is only set in initData, so a permission callback that arrives earlier is
        // skipped rather than dereferencing null.
        if (mPresenter != null) {
            mPresenter.reloadTasks();
        }
    }

}
