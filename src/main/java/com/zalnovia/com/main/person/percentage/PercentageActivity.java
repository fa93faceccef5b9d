/*
 * Screen listing the user's commission records for the selected date range, with a total count and
 * a total amount. The activity shares mLogs with PercentageAdapter by reference and asks
 * PercentagePresenter for pages. The presenter reports back through onGetLogs or onGetLogsFailure,
 * which update the list and views on the UI thread. Pull-to-refresh and a change of date range
 * both call loadNewData. Scrolling to the end calls loadMore with the same range. Tapping a row
 * opens the task's detail screen.
 */
package com.zalnovia.com.main.person.percentage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.DateBarPickerActivity;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.common.bean.TaskSpaceItemDecoration;
import com.zalnovia.com.common.widget.loadmore.RefreshLayout;
import com.zalnovia.com.helper.ClipboardHelper;
import com.zalnovia.com.main.home.task.detail.detail.TaskDetailActivity;
import com.zalnovia.com.main.person.percentage.bean.PercentageLog;
import com.zalnovia.com.main.person.percentage.presenter.IPercentagePresenter;
import com.zalnovia.com.main.person.percentage.presenter.PercentagePresenter;
import com.zalnovia.com.main.person.percentage.view.IPercentageView;
import com.zalnovia.com.utils.DateUtil;
import com.zalnovia.com.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class PercentageActivity extends DateBarPickerActivity implements IPercentageView {

    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.tv_task_number) 
    TextView mNumberTextView;
    @BindView(R.id.tv_percentage_money)
    TextView mMoneyTextView;
    private List<PercentageLog> mLogs;
    private PercentageAdapter mAdapter;
    private IPercentagePresenter mPresenter;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initData must run before initView, because initView configures mAdapter. loadNewData
        // runs last, because it needs both the presenter and the adapter.
        super.onCreate(savedInstanceState);
        configureDefaultDateType(4);
        initData();
        initView();
        loadNewData();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_percentage;
    }

    @Override
    public void loadNewData() {
        // Dates reach the presenter as text in "yyyy-MM-dd HH:mm:ss" form, built from the range
        // that the date bar keeps in mStartDate and mEndDate.
        String startDate = DateUtil.formatDate(mStartDate, "yyyy-MM-dd HH:mm:ss");
        String endDate = DateUtil.formatDate(mEndDate, "yyyy-MM-dd HH:mm:ss");
        // While loading, the adapter reports a single loading row, so old records disappear until
        // the reply arrives.
        mAdapter.setLoading(true);
        mAdapter.notifyDataSetChanged();
        mPresenter.reloadLogs(startDate, endDate);
    }

    private void initData() {
        mLogs = new ArrayList<>();
        mPresenter = new PercentagePresenter(this);
        // The adapter keeps this same list instance, so changes to mLogs show up after
        // notifyDataSetChanged.
        mAdapter = new PercentageAdapter(mLogs);
    }

    private void initView() {
        configureToolbar("我的提成", Color.parseColor("#ffffff"), true);
        mAdapter.setFootLayoutId(R.layout.view_load_more);
        mAdapter.setListener(new PercentageAdapter.PercentageAdapterListener() {
            @Override
            public void onClickLog(int position) {
                lookForLogDetail(position);
            }

            @Override
            public void onCopyOrderNumber(int position) {
                copyOrderNumber(position);
            }
        });
        mAdapter.setLoading(true);
        mRefreshLayout.setAdapter(mAdapter);
        mRefreshLayout.addItemDecoration(
            new TaskSpaceItemDecoration(ScreenUtil.dip2px(this, 20.0F)));
        mRefreshLayout.setListener(new RefreshLayout.RefreshLayoutListener() {
            @Override
            public void refresh() {
                loadNewData();
            }

            @Override
            public void loadMore() {
                // Sends the same range as loadNewData, without a page number.
                String startDate = DateUtil.formatDate(mStartDate, "yyyy-MM-dd HH:mm:ss");
                String endDate = DateUtil.formatDate(mEndDate, "yyyy-MM-dd HH:mm:ss");
                mPresenter.loadMoreLogs(startDate, endDate);
            }
        });
    }

    @Override
    public void onGetLogs(List<PercentageLog> logs, int page, boolean isEnd, int count, double money) {
        // The whole list is replaced with the logs received, whatever the page.
        mLogs.clear();
        mLogs.addAll(logs);
        final int total = count;
        final double totalMoney = money;
        // Views and the adapter are updated inside runOnUiThread, so this callback may arrive on
        // any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mNumberTextView.setText(total + ""); 
                // The total is shown with two decimals. Example: 12.5 shows as "12.50".
                mMoneyTextView.setText(String.format("%.2f", totalMoney));
                mAdapter.setLoading(false);
                mAdapter.notifyDataSetChanged();
                // Passes the page and end flag to the refresh layout along with clearing the
                // loading state.
                mRefreshLayout.complete(page, isEnd);
            }
        });
    }

    @Override
    public void onGetLogsFailure(int errCode, String errMsg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.setLoading(false);
                mAdapter.notifyDataSetChanged();
                // On failure the refresh finishes as page 1 and marks the list as ended, so more
                // pages are not requested automatically.
                mRefreshLayout.complete(1, true);
                showToast(errMsg, Toast.LENGTH_SHORT);
            }
        });
    }

    private void lookForLogDetail(int position) {
        // The position is an index into mLogs. The adapter passes it from the row that was bound.
        Task task = mLogs.get(position).getTask();
        Intent intent = new Intent(this, TaskDetailActivity.class);
        intent.putExtra("INTENT_KEY_TASK", task);
        startActivity(intent);
    }

    private void copyOrderNumber(int position) {
        Task task = mLogs.get(position).getTask();
        // Puts the task's order id on the clipboard and confirms with a toast.
        ClipboardHelper.clip(getContext(), task.getOrderId());
        showToast("已复制", Toast.LENGTH_SHORT);
    }
}
