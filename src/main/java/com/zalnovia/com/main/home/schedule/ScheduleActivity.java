/*
 * Shows a five-day schedule: a row of five day tiles, each with a task count, above a list of the
 * selected day's tasks. SchedulePresenter supplies the day titles and later delivers all tasks
 * grouped into per-day sections through onGetTasks. The activity keeps those sections in mSections
 * and hands the list at mSelectedIndex to ScheduleAdapter. Tapping a tile changes mSelectedIndex
 * and reloads the list, and tapping a task opens TaskDetailActivity with that task.
 */
package com.zalnovia.com.main.home.schedule;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.common.bean.TaskSpaceItemDecoration;
import com.zalnovia.com.main.home.schedule.presenter.ISchedulePresenter;
import com.zalnovia.com.main.home.schedule.presenter.SchedulePresenter;
import com.zalnovia.com.main.home.schedule.view.IScheduleView;
import com.zalnovia.com.main.home.task.detail.detail.TaskDetailActivity;
import com.zalnovia.com.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class ScheduleActivity extends NavigationBackActivity implements IScheduleView {

    @BindView(R.id.rv_task)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_first_title)
    TextView mFirstDayTitle;
    @BindView(R.id.tv_first_value)
    TextView mFirstdDayValue;
    @BindView(R.id.tv_second_title)
    TextView mSecondDayTitle;
    @BindView(R.id.tv_second_value)
    TextView mSecondDayValue;
    @BindView(R.id.tv_third_title)
    TextView mThirdDayTitle;
    @BindView(R.id.tv_third_value)
    TextView mThirdDayValue;
    @BindView(R.id.tv_fourth_title)
    TextView mFourthDayTitle;
    @BindView(R.id.tv_fourth_value)
    TextView mFourthDayValue;
    @BindView(R.id.tv_fifth_title)
    TextView mFifthDayTitle;
    @BindView(R.id.tv_fifth_value)
    TextView mFifthDayValue;

    private ScheduleAdapter mAdapter;

    private ISchedulePresenter mPresenter;
    /**
     * Per-day task lists in tile order; it stays empty until the first onGetTasks, which replaces
     * its contents wholesale so later tile taps reuse them without another request.
     */
    private List<List<Task>> mSections;
    /**
     * Index of the chosen tile into mSections, 0 to 4; it starts at 0 to match the first tile
     * being marked selected in initView.
     */
    private int mSelectedIndex = 0;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_schedule;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before initData, because initData writes to the bound title views.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    private void initData() {
        mSections = new ArrayList<>();
        mPresenter = new SchedulePresenter(this, this);
        // Only titles 2 to 4 are applied here, so the presenter must return at least five entries
        // or the indexing throws ArrayIndexOutOfBoundsException.
        String[] dayTitles = mPresenter.getDayTitles();
        mThirdDayTitle.setText(dayTitles[2]);
        mFourthDayTitle.setText(dayTitles[3]);
        mFifthDayTitle.setText(dayTitles[4]);
        mPresenter.requestTasks();
    }

    private void initView() {
        configureToolbar("日程", Color.parseColor("#ffffff"), true);

        mAdapter = new ScheduleAdapter(this);
        mAdapter.setListener(new ScheduleAdapter.ScheduleAdapterListener() {
            @Override
            public void onClickTask(int index) {
                lookForTaskDetail(index);
            }
        });
        mAdapter.setLoading(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new TaskSpaceItemDecoration(ScreenUtil.dip2px(getContext(), 20)));


        mFirstdDayValue.setSelected(true);
        findViewById(R.id.cl_first_item).setOnClickListener(mClickListener);
        findViewById(R.id.cl_second_item).setOnClickListener(mClickListener);
        findViewById(R.id.cl_third_item).setOnClickListener(mClickListener);
        findViewById(R.id.cl_fourth_item).setOnClickListener(mClickListener);
        findViewById(R.id.cl_fifth_item).setOnClickListener(mClickListener);
    }

    @Override
    public void onGetTasks(List<List<Task>> sections, boolean hasMore) {
        mSections.clear();
        mSections.addAll(sections);
        mFirstdDayValue.setText(sections.get(0).size() + "");
        mSecondDayValue.setText(sections.get(1).size() + "");
        mThirdDayValue.setText(sections.get(2).size() + "");
        mFourthDayValue.setText(sections.get(3).size() + "");
        mFifthDayValue.setText(sections.get(4).size() + "");
        reloadTasks();
    }

    @Override
    public void onGetTasksFailure(int code, String message) {
        showToast(message, Toast.LENGTH_SHORT);
    }

    private void reloadTasks() {
        // The list is picked from mSections on the calling thread and then handed to the adapter
        // on the UI thread, where runOnUiThread runs the block at once if already on it. Loading
        // is turned off before updateTasks because the notifyDataSetChanged inside updateTasks is
        // what makes the adapter drop its loading row.
        List<Task> tasks = mSections.get(mSelectedIndex);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.setLoading(false);
                mAdapter.updateTasks(tasks);
            }
        });
    }

    /**
     * Field initializers run during construction, so this listener already exists when initView
     * attaches it to the tiles, even though it is declared further down.
     */
    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Clearing every tile first leaves exactly one selected for any of the five tile ids;
            // an unknown id leaves none selected but keeps the previous index.
            unselectAllItem();
            switch (view.getId()) {
                case R.id.cl_first_item:
                    mSelectedIndex = 0;
                    mFirstdDayValue.setSelected(true);
                    break;
                case R.id.cl_second_item:
                    mSelectedIndex = 1;
                    mSecondDayValue.setSelected(true);
                    break;
                case R.id.cl_third_item:
                    mSelectedIndex = 2;
                    mThirdDayValue.setSelected(true);
                    break;
                case R.id.cl_fourth_item:
                    mSelectedIndex = 3;
                    mFourthDayValue.setSelected(true);
                    break;
                case R.id.cl_fifth_item:
                    mSelectedIndex = 4;
                    mFifthDayValue.setSelected(true);
                    break;
                default:
                    break;
            }
            // Shows the newly selected day's tasks; before any result arrives mSections is empty
            // and the loading row stays until onGetTasks shows the selected day.
            if (mSelectedIndex < mSections.size()) {
                reloadTasks();
            }
        }
    };

    private void unselectAllItem() {
        mFirstdDayValue.setSelected(false);
        mSecondDayValue.setSelected(false);
        mThirdDayValue.setSelected(false);
        mFourthDayValue.setSelected(false);
        mFifthDayValue.setSelected(false);
    }

    private void lookForTaskDetail(int index) {
        // index is an adapter position within the selected day, so it is resolved against the same
        // section the adapter was last given.
        Task task = mSections.get(mSelectedIndex).get(index);
        Intent intent = new Intent(this, TaskDetailActivity.class);
        intent.putExtra("INTENT_KEY_TASK", task);
        startActivity(intent);
    }
}
