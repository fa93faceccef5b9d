/*
 * Shows a satisfaction report for a date range, with a header holding a pie chart and a three-tab
 * bar above a list of evaluated tasks. onCreate reads the default date type, builds the list and
 * header, then calls loadNewData, which asks the presenter for stats filtered by the selected tab.
 * The presenter answers through onGetReportFormStat, which updates the chart and tab counts, and
 * onGetReportFormTasks, which fills the rows; both post their work to the UI thread. Tapping a row
 * opens that task's detail screen, and switching tabs reloads.
 */
package com.zalnovia.com.main.home.reportform.satis;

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
import com.zalnovia.com.common.widget.ScrollTabBar;
import com.zalnovia.com.common.widget.charts.pie.PieChartItem;
import com.zalnovia.com.common.widget.charts.pie.PieChartView;
import com.zalnovia.com.main.home.evaluate.list.bean.EvaluateTask;
import com.zalnovia.com.main.home.reportform.satis.presenter.ISatisReportFormPresenter;
import com.zalnovia.com.main.home.reportform.satis.presenter.SatisReportFormPresenter;
import com.zalnovia.com.main.home.reportform.satis.view.ISatisReportFormView;
import com.zalnovia.com.main.home.task.detail.detail.TaskDetailActivity;
import com.zalnovia.com.utils.DateUtil;
import com.zalnovia.com.utils.ScreenUtil;
import com.zalnovia.com.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class SatisReportFormActivity extends DateBarPickerActivity implements ISatisReportFormView {

    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;

    PieChartView mChartView;
    ScrollTabBar mTabBar;

    /**
     * Backing list handed to the adapter; the task callback refills it in place and then notifies
     * the adapter.
     */
    List<EvaluateTask> mTasks;
    SatisReportFormAdapter mAdapter;

    ISatisReportFormPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // initData must run before initView because the adapter is built from mTasks; loadNewData
        // comes last because it reads mTabBar and mPresenter.
        initData();
        initView();
        loadNewData();
    }

    private void initData() {
        Intent intent = getIntent();
        // Falls back to date type 4 when the launching intent carries no such extra.
        int defaultDateType = intent.getIntExtra("INTENT_KEY_EXTRA", 4);
        configureDefaultDateType(defaultDateType);
        mTasks = new ArrayList<>();
        mPresenter = new SatisReportFormPresenter(this);
    }

    private void initView() {
        StatusBarUtil.setStatusBarMode(this, false);
        configureToolbar("满意度报表", Color.parseColor("#129cff"), true);
        getTitleText().setTextColor(Color.parseColor("#ffffff"));
        getBackButton().setImageResource(R.drawable.btn_nav_back_w);

        mAdapter = new SatisReportFormAdapter(R.layout.item_satis_report_form_task, mTasks);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Position indexes mTasks, so the tapped row's task info is passed to the detail
                // screen.
                EvaluateTask item = mTasks.get(position);
                Intent i = new Intent(SatisReportFormActivity.this, TaskDetailActivity.class);
                i.putExtra("INTENT_KEY_TASK", item.getInfo());
                startActivity(i);
            }
        });

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Every row gets a 10dp bottom gap; see the decoration below for the extra top gap.
        mRecyclerView.addItemDecoration(new TaskSpaceItemDecoration(ScreenUtil.dip2px(this, 10)));

        // Chart and tab bar live in a list header, so they scroll with the tasks and take adapter
        // position 0.
        View headerView = LayoutInflater.from(this).inflate(R.layout.view_satis_report_form_pie, mRecyclerView, false);
        mAdapter.addHeaderView(headerView);

        mTabBar = headerView.findViewById(R.id.tab_bar);
        // Placeholder counts until the first stat callback rewrites the titles with real numbers.
        mTabBar.loadTitles(new String[]{ "差评0单", "中评0单", "好评0单" });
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
        // Tab index is reversed into the request value: index 0 sends 3, index 1 sends 2, and
        // index 2 sends 1.
        mPresenter.requestStat(3 - mTabBar.getSelectedIndex(), startDate, endDate);
    }

    // callback
    @Override
    public void onGetReportFormStat(final List<Float> evaItems, final int goodNumber, final int mediumNumber, final int badNumber) {
        // The HUD is not dismissed here; that happens in onGetReportFormTasks.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateChart(evaItems);
                // Tab order is bad, medium, good, which matches the placeholder titles set in
                // initView.
                mTabBar.updateTitle(0, String.format("差评%d单", badNumber));
                mTabBar.updateTitle(1, String.format("中评%d单", mediumNumber));
                mTabBar.updateTitle(2, String.format("好评%d单", goodNumber));
            }
        });
    }

    /**
     * Builds one slice per value in evaItems and hands them to the chart view.
     */
    private void updateChart(List<Float> evaItems) {

        // config colors
        int color1 = Color.parseColor("#00eb84");
        int color2 = Color.parseColor("#00b0fc");
        int color3 = Color.parseColor("#ffd750");
        int color4 = Color.parseColor("#ff9600");
        int color5 = Color.parseColor("#ff5700");
        // Same five colors the adapter uses for grades, listed from grade 5 down to grade 1.
        int[] colors = { color1, color2, color3, color4, color5 };

        // create chart item
        PieChartItem[] items = new PieChartItem[evaItems.size()];
        for (int i=0; i<evaItems.size(); i++) {
            float percentage = evaItems.get(i);
            // Value i takes colors[i], so evaItems is expected to hold at most five entries.
            int color = colors[i];

            PieChartItem item = new PieChartItem();
            item.setColor(color);
            item.setPercentage(percentage);
            items[i] = item;
        }

        // draw chart
        mChartView.drawPie(items);
    }

    @Override
    public void onGetReportFormTasks(final List<EvaluateTask> tasks) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Ends the loading HUD shown by loadNewData.
                dismissHUD();
                mTasks.clear();
                mTasks.addAll(tasks);
                // Old footers are removed first so that repeated loads never stack blank views.
                mAdapter.removeAllFooterView();
                // An empty result shows a blank-state footer under the header instead of an empty
                // list.
                if (mTasks.size() == 0) {
                    View footerView = LayoutInflater.from(SatisReportFormActivity.this).inflate(R.layout.view_report_form_blank, mRecyclerView, false);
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
        return R.layout.activity_satis_report_form;
    }

    /**
     * Spaces rows by a fixed pixel amount, given as a dp value already converted by the caller.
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
            int index = parent.getChildAdapterPosition(view);
            // Position 0 is the header, so position 1 is the first task and also gets a top gap to
            // separate it from the chart.
            if (index == 1) {
                outRect.top = mSpace;
            }
        }
    }
}
