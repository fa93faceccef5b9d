package com.zalnovia.com.main.home.reportform.charge;

import android.content.Intent;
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
import com.zalnovia.com.main.home.reportform.charge.presenter.ChargeReportFormPresenter;
import com.zalnovia.com.main.home.reportform.charge.presenter.IChargeReportFormPresenter;
import com.zalnovia.com.main.home.reportform.charge.view.IChargeReportFormView;
import com.zalnovia.com.main.home.reportform.newly.bean.NewlyReportFormItem;
import com.zalnovia.com.main.person.proceeds.list.bean.ProceedsLog;
import com.zalnovia.com.utils.DateUtil;
import com.zalnovia.com.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Charge report: a daily receipt trend chart with the receipt count and total in a list header,
 * then the receipt logs of the chosen date range.
 */
public class ChargeReportFormActivity extends DateBarPickerActivity implements IChargeReportFormView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    IChargeReportFormPresenter mPresenter;

    ChargeReportFormAdapter mAdapter;
    List<ProceedsLog> mLogs;

    TrendsChartView mChartView;
    TextView mNumberText;
    TextView mMoneyText;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_charge_report_form;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView, which uses mRecyclerView.
        ButterKnife.bind(this);
        initData();
        initView();
        loadNewData();
    }

    private void initData() {
        Intent intent = getIntent();
        // Without this extra, date type 4 is the default.
        int defaultDateType = intent.getIntExtra("INTENT_KEY_EXTRA", 4);
        configureDefaultDateType(defaultDateType);
        // The adapter keeps this same list, so later replies clear and refill it instead of
        // replacing it.
        mLogs = new ArrayList<>();
        mPresenter = new ChargeReportFormPresenter(this);
    }

    private void initView() {
        StatusBarUtil.setStatusBarMode(this, false);
        configureToolbar("收款报表", Color.parseColor("#129cff"), true);
        getTitleText().setTextColor(Color.parseColor("#ffffff"));
        getBackButton().setImageResource(R.drawable.btn_nav_back_w);

        mAdapter = new ChargeReportFormAdapter(R.layout.item_charge_report_form_log, mLogs);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The chart and totals sit in a list header, so they scroll away with the logs.
        View header = LayoutInflater.from(this).inflate(R.layout.view_charge_report_form_trends, mRecyclerView, false);
        mAdapter.addHeaderView(header);
        mNumberText = header.findViewById(R.id.tv_number);
        mMoneyText = header.findViewById(R.id.tv_money);
        mChartView = header.findViewById(R.id.chart_view);
    }

    @Override
    public void loadNewData() {
        showHUD("正在获取数据...");
        // Only the day part of the range is sent, as yyyy-MM-dd.
        String startDate = DateUtil.formatDate(mStartDate, "yyyy-MM-dd");
        String endDate = DateUtil.formatDate(mEndDate, "yyyy-MM-dd");
        mPresenter.requestStat(startDate, endDate);
    }

    /**
     * One x label per day of the range, and a y axis of 0, half and the largest day's sum.
     */
    @Override
    public void onGetChargeReportFormStat(List<NewlyReportFormItem> trends) {
        // If differentDays gives 2 for the 1st to the 3rd, dayCount is 3 and the labels are "M.1",
        // "M.2", "M.3" for month M.
        long dayCount = DateUtil.differentDays(mStartDate, mEndDate) + 1;
        String[] xAxisItems;
        if (dayCount > 0) {
            xAxisItems = new String[(int) dayCount];
            for (int i = 0; i < dayCount; i++) {
                // Each label steps 24 hours from mStartDate.
                long time = mStartDate.getTime() + ((long) i) * 24 * 60 * 60 * 1000;
                xAxisItems[i] = DateUtil.formatDate(new Date(time), "M.d");
            }
        } else {
            // A zero or negative day count still yields one label, so the chart keeps an x axis.
            xAxisItems = new String[1];
            xAxisItems[0] = DateUtil.formatDate(mStartDate, "M.d");
        }

        int max = 0;
        // One value per trend item, so the point count follows the reply and not dayCount.
        int[] values = new int[trends.size()];
        for (int i = 0; i < trends.size(); i++) {
            values[i] = trends.get(i).getCount();
            max = Math.max(values[i], max);
        }
        // Integer halving rounds down: a max of 7 gives "0", "3", "7". Empty or all-zero trends
        // give "0", "0", "0".
        String[] yAxisItems = {"0", max / 2 + "", max + ""};

        TrendsChartLine line = new TrendsChartLine();
        line.setValues(values);

        mChartView.setxAxisItems(xAxisItems);
        mChartView.setyAxisItems(yAxisItems);
        mChartView.drawLine(line);
    }

    @Override
    public void onGetChargeReportFormLogs(List<ProceedsLog> logs, int receiptNum, double receiptTotalFee) {
        dismissHUD();
        mLogs.clear();
        mLogs.addAll(logs);
        // Footers are removed first, so reloads never stack more than one blank notice.
        mAdapter.removeAllFooterView();
        if (mLogs.size() == 0) {
            View footer = LayoutInflater.from(this).inflate(R.layout.view_report_form_blank, mRecyclerView, false);
            mAdapter.addFooterView(footer);
        }
        mAdapter.notifyDataSetChanged();
        mNumberText.setText(receiptNum + "");
        // Two decimals: 12.5 shows as "12.50".
        mMoneyText.setText(String.format("%.2f", receiptTotalFee));
    }

    @Override
    public void onGetChargeReportFormStatFailure(int code, String reason) {
        showToast(reason, Toast.LENGTH_SHORT);
    }
}
