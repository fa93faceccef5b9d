/*
 * Shows the ended-task report for a chosen date range. A list header holds a pie chart and a
 * three-tab bar, and the matching tasks appear as list rows that open a task detail screen when
 * tapped. onCreate binds views, reads the default date type from the intent, builds the presenter
 * and the header, then calls loadNewData, which runs again on every tab selection. Results come
 * back through IEndTaskReportFormView callbacks. The stat callback redraws the chart and the tab
 * counts, and the task callback replaces the list contents.
 */
package com.zalnovia.com.main.home.reportform.endtask;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.DateBarPickerActivity;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.common.widget.ScrollTabBar;
import com.zalnovia.com.common.widget.charts.pie.PieChartItem;
import com.zalnovia.com.common.widget.charts.pie.PieChartView;
import com.zalnovia.com.main.home.reportform.endtask.presenter.EndTaskReportFormPresenter;
import com.zalnovia.com.main.home.reportform.endtask.presenter.IEndTaskReportFormPresenter;
import com.zalnovia.com.main.home.reportform.endtask.view.IEndTaskReportFormView;
import com.zalnovia.com.main.home.task.detail.detail.TaskDetailActivity;
import com.zalnovia.com.utils.DateUtil;
import com.zalnovia.com.utils.ScreenUtil;
import com.zalnovia.com.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class EndTaskReportFormActivity extends DateBarPickerActivity implements IEndTaskReportFormView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    EndTaskReportFormAdapter mAdapter;
    ScrollTabBar mTabBar;
    PieChartView mChartView;

    IEndTaskReportFormPresenter mPresenter;
    List<Task> mTasks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to happen before initView, which uses mRecyclerView.
        ButterKnife.bind(this);
        initData();
        // initData must run first because the adapter is built on mTasks, and loadNewData must run
        // last because it reads mTabBar.
        initView();
        loadNewData();
    }

    private void initData() {
        Intent intent = getIntent();
        // configureDefaultDateType receives 4 when the launching intent carries no such extra.
        int defaultDate = intent.getIntExtra("INTENT_KEY_EXTRA", 4);
        configureDefaultDateType(defaultDate);

        mTasks = new ArrayList<>();
        mPresenter = new EndTaskReportFormPresenter(this);
    }

    private void initView() {
        StatusBarUtil.setStatusBarMode(this, false);

        int lightBlue = Color.parseColor("#129cff");
        configureToolbar("任务完结报表", lightBlue, true);
        getTitleText().setTextColor(Color.parseColor("#ffffff"));
        getBackButton().setImageResource(R.drawable.btn_nav_back_w);

        mAdapter = new EndTaskReportFormAdapter(R.layout.item_end_task, mTasks);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Task task = mTasks.get(position);
                Intent intent = new Intent(EndTaskReportFormActivity.this, TaskDetailActivity.class);
                intent.putExtra("INTENT_KEY_TASK", task);
                startActivity(intent);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new TaskSpaceItemDecoration(ScreenUtil.dip2px(this, 10)));

        // The header is inflated against the recycler view without being attached, so its layout
        // params apply; addHeaderView places it at adapter position 0.
        View headerView = LayoutInflater.from(this).inflate(R.layout.view_end_task_report_form_pie, mRecyclerView, false);
        mAdapter.addHeaderView(headerView);

        mTabBar = headerView.findViewById(R.id.tab_bar);
        // Every tab starts at a zero count and is retitled once onGetReportFormStat delivers the
        // real counts.
        String[] titles = new String[3];
        titles[0] = "取消0单";
        titles[1] = "失败0单";
        titles[2] = "成功0单";
        mTabBar.loadTitles(titles);
        mTabBar.setListener(new ScrollTabBar.ScrollTabBarListener() {
            @Override
            public void onSelectIndex(int index) {
                loadNewData();
            }
        });

        mChartView = headerView.findViewById(R.id.pie_chart);
    }

    @Override
    public void loadNewData() {
        showHUD("正在获取数据...");
        String startDate = DateUtil.formatDate(mStartDate, "yyyy-MM-dd");
        String endDate = DateUtil.formatDate(mEndDate, "yyyy-MM-dd");
        // The tab index is reversed for the presenter: tab 0 (cancelled) sends 3, tab 1 (failed)
        // sends 2, and tab 2 (success) sends 1.
        int index = 3 - mTabBar.getSelectedIndex();
        mPresenter.requestStat(index, startDate, endDate);
    }

    @Override
    public void onGetReportFormStat(final List<Float> endItems, final int totalNumber, final int successNumber, final int failedNumber, final int cancelledNumber) {
        // The callback may arrive off the main thread, so the view updates are posted with
        // runOnUiThread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateChart(endItems);
                mTabBar.updateTitle(0, String.format("取消%d单", cancelledNumber));
                mTabBar.updateTitle(1, String.format("失败%d单", failedNumber));
                mTabBar.updateTitle(2, String.format("成功%d单", successNumber));
            }
        });
    }

    private void updateChart(List<Float> endItems) {
        int[] colors = {
                Color.parseColor("#00eb84"),
                Color.parseColor("#ff9600"),
                Color.parseColor("#00b0fc"),
        };
        // Colors are indexed by position, so this relies on endItems holding at most three
        // entries, one per color in the array above.
        PieChartItem[] items = new PieChartItem[endItems.size()];
        for (int i = 0; i < endItems.size(); i++) {
            float percentage = endItems.get(i);
            int color = colors[i];
            PieChartItem item = new PieChartItem();
            item.setColor(color);
            item.setPercentage(percentage);
            items[i] = item;
        }
        mChartView.drawPie(items);
    }

    @Override
    public void onGetReportFormTasks(final List<Task> tasks) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The HUD shown by loadNewData is dismissed here, once the task list arrives.
                dismissHUD();
                mTasks.clear();
                mTasks.addAll(tasks);
                // Removing the footer first keeps repeated loads from stacking blank footers; a
                // blank footer is added back only when the new list is empty.
                mAdapter.removeAllFooterView();
                if (mTasks.size() == 0) {
                    View footerView = LayoutInflater.from(EndTaskReportFormActivity.this).inflate(R.layout.view_report_form_blank, mRecyclerView, false);
                    mAdapter.addFooterView(footerView);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onGetReportFormStatFailure(int code, String message) {
        showToast(message, Toast.LENGTH_SHORT);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_end_task_report_form;
    }


    /**
     * Adds mSpace below every child, the header included, and adds the same gap above the first
     * task row; the activity passes 10dp converted to pixels.
     */
    private class TaskSpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int mSpace;

        public TaskSpaceItemDecoration(int space) {
            mSpace = space;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.bottom = mSpace;

            // 位置0为头部视图，第一条任务额外加上顶部间隔
            if (parent.getChildAdapterPosition(view) == 1) {
                outRect.top = mSpace;
            }
        }
    }
}
