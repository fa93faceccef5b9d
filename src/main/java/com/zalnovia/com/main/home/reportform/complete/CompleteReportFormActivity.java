/*
 * Screen that shows a completion report for a date range chosen in the inherited date bar.
 * onCreate sets up data and starts the first request, then builds the list and its header. The
 * header holds a trend chart and a total count. The presenter answers through two callbacks: one
 * draws the chart from the trend items, and one refills the shared template list and shows the
 * total. Both callbacks depend on the adapter and header views that initView creates.
 */
package com.zalnovia.com.main.home.reportform.complete;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.DateBarPickerActivity;
import com.zalnovia.com.common.widget.charts.trends.TrendsChartLine;
import com.zalnovia.com.common.widget.charts.trends.TrendsChartView;
import com.zalnovia.com.main.home.reportform.complete.presenter.CompleteReportFormPresenter;
import com.zalnovia.com.main.home.reportform.complete.presenter.ICompleteReportFormPresenter;
import com.zalnovia.com.main.home.reportform.complete.view.ICompleteReportFormView;
import com.zalnovia.com.main.home.reportform.newly.NewlyReportFormAdapter;
import com.zalnovia.com.main.home.reportform.newly.bean.NewlyReportFormItem;
import com.zalnovia.com.main.home.reportform.newly.bean.NewlyReportFormTemplate;
import com.zalnovia.com.utils.DateUtil;
import com.zalnovia.com.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CompleteReportFormActivity extends DateBarPickerActivity implements ICompleteReportFormView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    ICompleteReportFormPresenter mPresenter;

    NewlyReportFormAdapter mAdapter;
    List<NewlyReportFormTemplate> mTemplates;

    TrendsChartView mChartView;
    TextView mCompleteText;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_complete_report_form;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        // Falls back to date type 4 when the launching intent has no such extra.
        int defaultDateType = getIntent().getIntExtra("INTENT_KEY_EXTRA", 4);
        configureDefaultDateType(defaultDateType);
        mTemplates = new ArrayList<>();
        mPresenter = new CompleteReportFormPresenter(this);

        // The request starts before initView runs, so the result handlers expect the adapter and
        // header views to exist by the time a response arrives.
        loadNewData();
    }

    private void initView() {
        StatusBarUtil.setStatusBarMode(this, false);
        configureToolbar("完成报表", Color.parseColor("#129cff"), true);
        getTitleText().setTextColor(Color.parseColor("#ffffff"));
        getBackButton().setImageResource(R.drawable.btn_nav_back_w);

        // The adapter holds the same mTemplates list, so the later clear and addAll reach it
        // without handing over a new list.
        mAdapter = new NewlyReportFormAdapter(R.layout.item_newly_report_form, mTemplates);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Inflated with the RecyclerView as parent but not attached (false), because addHeaderView
        // does the attaching.
        View header = LayoutInflater.from(this).inflate(R.layout.view_complete_report_form_trends, mRecyclerView, false);
        mAdapter.addHeaderView(header);

        mCompleteText = header.findViewById(R.id.tv_number);
        mChartView = header.findViewById(R.id.chart_view);
    }

    @Override
    public void loadNewData() {
        showHUD("正在获取数据...");

        String startDateStr = DateUtil.formatDate(mStartDate, "yyyy-MM-dd");
        String endDateStr = DateUtil.formatDate(mEndDate, "yyyy-MM-dd");
        mPresenter.requestStat(startDateStr, endDateStr);
    }

    @Override
    public void onGetCompleteReportFormStat(List<NewlyReportFormItem> trends) {
        // One x-axis label per day of the selected range
        long intervalDays = DateUtil.differentDays(mStartDate, mEndDate) + 1;
        // If differentDays returns 2 for the range, intervalDays is 3 and there are three labels,
        // such as "3.1", "3.2" and "3.3".
        String[] xAxisItems = null;
        if (intervalDays > 0) {
            xAxisItems = new String[(int) intervalDays];

            for (long i = 0; i < intervalDays; i ++) {
                // Each step adds a fixed 86,400,000 ms, and because i is a long the multiplication
                // cannot overflow int.
                long time = mStartDate.getTime() + i * (24 * 60 * 60 * 1000);
                String timeStr = DateUtil.formatDate(new Date(time), "M.d");
                xAxisItems[(int) i] = timeStr;
            }
        } else {
            xAxisItems = new String[1];
            xAxisItems[0] = DateUtil.formatDate(mStartDate, "M.d");
        }
        int maxValue = getAxisMaxValue(trends);
        // Integer halving: a max of 7 gives labels "0", "3" and "7", and all-zero trends give
        // three "0" labels.
        String[] yAxisItems = {"0", maxValue / 2 + "", maxValue + ""};
        // The number of points follows the trend list, not the number of x labels.
        int[] yValues = new int[trends.size()];
        for (int i = 0; i < trends.size(); i ++) {
            NewlyReportFormItem item = trends.get(i);
            yValues[i] = item.getCount();
        }
        TrendsChartLine line = new TrendsChartLine();
        line.setValues(yValues);

        mChartView.setxAxisItems(xAxisItems);
        mChartView.setyAxisItems(yAxisItems);
        mChartView.drawLine(line);
    }

    private int getAxisMaxValue(List<NewlyReportFormItem> trends) {
        int max = 0;
        for (NewlyReportFormItem item : trends) {
            max = Math.max(item.getCount(), max);
        }
        return max;
    }

    @Override
    public void onGetCompleteReportFormTemplates(List<NewlyReportFormTemplate> trends, int completeTotal) {
        // Queued onto the UI thread because this method touches views and the adapter.
        runOnUiThread(() -> {
            dismissHUD();

            mTemplates.clear();
            mTemplates.addAll(trends);
            // Existing footers are removed first, so repeated loads with no templates never stack
            // blank views.
            mAdapter.removeAllFooterView();
            if (mTemplates.size() == 0) {
                View blank = LayoutInflater.from(CompleteReportFormActivity.this).inflate(R.layout.view_report_form_blank, mRecyclerView, false);
                mAdapter.addFooterView(blank);
            }
            mAdapter.notifyDataSetChanged();
            // The total comes from the argument, not from the number of templates in the list.
            mCompleteText.setText(completeTotal + "");
        });
    }

    @Override
    public void onGetCompleteReportFormStatFailure(int code, String reason) {
        showToast(reason, Toast.LENGTH_SHORT);
    }
}
