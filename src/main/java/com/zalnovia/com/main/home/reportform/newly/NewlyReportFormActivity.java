/*
 * Shows a date-ranged report: a header with a daily trend line chart and a total, above a list of
 * templates with their count and share. On creation it reads a picker type from the launch intent,
 * builds the presenter and asks for data for the current range. The presenter answers through two
 * view callbacks, first with the trend points for the chart and then with the template list and
 * its total. The template list is shared with the adapter, so it is refilled in place and the
 * adapter is told to redraw. Request failures show the message in a toast.
 */
package com.zalnovia.com.main.home.reportform.newly;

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
import com.zalnovia.com.main.home.reportform.newly.bean.NewlyReportFormItem;
import com.zalnovia.com.main.home.reportform.newly.bean.NewlyReportFormTemplate;
import com.zalnovia.com.main.home.reportform.newly.presenter.INewlyReportFormPresenter;
import com.zalnovia.com.main.home.reportform.newly.presenter.NewlyReportFormPresenter;
import com.zalnovia.com.main.home.reportform.newly.view.INewlyReportFormView;
import com.zalnovia.com.utils.DateUtil;
import com.zalnovia.com.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NewlyReportFormActivity extends DateBarPickerActivity implements INewlyReportFormView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Holds the same list object as mTemplates, so it sees the refilled rows once notified.
     */
    NewlyReportFormAdapter mAdapter;
    /**
     * Created once in initData and only cleared and refilled afterwards, so the adapter's
     * reference stays valid.
     */
    List<NewlyReportFormTemplate> mTemplates;

    INewlyReportFormPresenter mPresenter;

    /**
     * Both header views are looked up in initView and stay null until then.
     */
    TrendsChartView mChartView;
    TextView mAddText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills mRecyclerView from the layout, which initView needs before it sets the adapter.
        ButterKnife.bind(this);

        // initData must run before initView because it creates mTemplates, which initView hands to
        // the adapter.
        initData();
        initView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_newly_report_form;
    }

    private void initData() {
        Intent intent = getIntent();
        // The picker type defaults to 4 when the launching intent carries no extra, and the base
        // class uses it to choose the starting date range.
        int dateBarPickerType = intent.getIntExtra("INTENT_KEY_EXTRA", 4);
        configureDefaultDateType(dateBarPickerType);
        mTemplates = new ArrayList<>();
        mPresenter = new NewlyReportFormPresenter(this);
        loadNewData();
    }

    private void initView() {
        StatusBarUtil.setStatusBarMode(this, false);
        configureToolbar("新增报表", Color.parseColor("#129cff"), true);
        getTitleText().setTextColor(Color.parseColor("#ffffff"));
        getBackButton().setImageResource(R.drawable.btn_nav_back_w);

        // Rows come from mTemplates, which is still empty at this point and is filled by
        // onGetNewlyReportFormTemplates.
        mAdapter = new NewlyReportFormAdapter(R.layout.item_newly_report_form, mTemplates);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Inflated with the recycler view as parent only for layout params, and not attached
        // (false) because the adapter adds it as a header itself.
        View header = LayoutInflater.from(this).inflate(R.layout.view_newly_report_form_trends, mRecyclerView, false);
        mAdapter.addHeaderView(header);
        mAddText = (TextView) header.findViewById(R.id.tv_number);
        mChartView = (TrendsChartView) header.findViewById(R.id.chart_view);
    }

    @Override
    public void loadNewData() {
        showHUD("正在获取数据...");
        // mStartDate and mEndDate come from the base date picker and are sent as day strings such
        // as 2-digit month and day with a 4-digit year.
        String startTime = DateUtil.formatDate(mStartDate, "yyyy-MM-dd");
        String endTime = DateUtil.formatDate(mEndDate, "yyyy-MM-dd");
        mPresenter.requestStat(startTime, endTime);
    }

    @Override
    public void onGetNewlyReportFormStat(List<NewlyReportFormItem> datas) {
        // The range counts both end days, so a start and end on the same day give 1 and two days
        // six apart give 7 labels.
        long dayCount = DateUtil.differentDays(mStartDate, mEndDate) + 1;
        String[] xAxisItems;
        // A non-positive count (end before start) falls back to a single label for the start day.
        if (dayCount > 0) {
            xAxisItems = new String[(int) dayCount];
            for (int i = 0; i < dayCount; i++) {
                // Steps one day of milliseconds from the start instant per label and formats it as
                // month.day, e.g. "3.5".
                long time = mStartDate.getTime() + ((long) i) * 24 * 60 * 60 * 1000;
                String xAxis = DateUtil.formatDate(new Date(time), "M.d");
                xAxisItems[i] = xAxis;
            }
        } else {
            xAxisItems = new String[1];
            xAxisItems[0] = DateUtil.formatDate(mStartDate, "M.d");
        }

        // The y axis gets three labels, 0, half the peak and the peak, using integer division: a
        // peak of 7 gives "0", "3", "7", and an empty or all-zero list gives three "0" labels.
        int max = getAxisMaxValue(datas);
        String[] yAxisItems = new String[3];
        yAxisItems[0] = "0";
        yAxisItems[1] = max / 2 + "";
        yAxisItems[2] = max + "";

        // One value per trend item in the order the server sent them; the count is taken as is and
        // not matched to the number of x labels.
        int[] values = new int[datas.size()];
        for (int i = 0; i < datas.size(); i++) {
            NewlyReportFormItem item = datas.get(i);
            values[i] = item.getCount();
        }

        TrendsChartLine line = new TrendsChartLine();
        line.setValues(values);

        mChartView.setxAxisItems(xAxisItems);
        mChartView.setyAxisItems(yAxisItems);
        mChartView.drawLine(line);
    }

    private int getAxisMaxValue(List<NewlyReportFormItem> datas) {
        // Starting at 0 means an empty list yields 0 and negative counts never lower the peak.
        int max = 0;
        for (NewlyReportFormItem item : datas) {
            max = Math.max(item.getCount(), max);
        }

        return max;
    }

    /**
     * 获取到新增报表统计数据
     * @param templates
     */
    @Override
    public void onGetNewlyReportFormTemplates(List<NewlyReportFormTemplate> templates, int total) {
        // Every list and header change is posted to the UI thread, whatever thread the presenter
        // calls from.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Ends the progress indicator started in loadNewData.
                dismissHUD();
                mTemplates.clear();
                mTemplates.addAll(templates);

                // Footers are removed on every load so repeated loads never stack blank footers;
                // one is added back only when the list is empty.
                mAdapter.removeAllFooterView();
                if (mTemplates.size() == 0) {
                    // 添加自定义空白FooterView
                    View footer = LayoutInflater.from(NewlyReportFormActivity.this).inflate(R.layout.view_report_form_blank, mRecyclerView, false);
                    mAdapter.addFooterView(footer);
                }
                mAdapter.notifyDataSetChanged();
                // total is the sum of all template counts worked out by the presenter.
                mAddText.setText(total + "");
            }
        });
    }

    /**
     * 获取到新增报表统计数据失败
     * @param resultCode
     * @param errorMessage
     */
    @Override
    public void onGetNewlyReportFormStatFailure(int resultCode, String errorMessage) {
        showToast(errorMessage, Toast.LENGTH_SHORT);
    }
}
