/*
 * Lists the user's proceeds for the date range picked in the inherited date bar, with their count
 * and total money above the list, and opens the detail for a tapped row. loadNewData shows the
 * loading footer and asks the presenter for the first page, and refresh does the same; load-more
 * asks for the next page over the same range. The presenter answers through onGetLogs or
 * onGetLogsFailure, which switch to the UI thread before touching views and end the refresh
 * layout's spinner.
 */
package com.zalnovia.com.main.person.proceeds.list;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Toast;

import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Date;
import com.zalnovia.com.base.activity.DateBarPickerActivity;
import com.zalnovia.com.common.widget.loadmore.RefreshLayout;
import com.zalnovia.com.databinding.ActivityProceedsBinding;
import com.zalnovia.com.main.person.proceeds.detail.ProceedsDetailActivity;
import com.zalnovia.com.main.person.proceeds.list.bean.ProceedsLog;
import com.zalnovia.com.main.person.proceeds.list.presenter.IProceedsPresenter;
import com.zalnovia.com.main.person.proceeds.list.presenter.ProceedsPresenter;
import com.zalnovia.com.main.person.proceeds.list.view.IProceedsView;
import com.zalnovia.com.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 收款记录: the user's proceeds in the picked date range with their number and total; a row opens
 * the proceeds detail.
 */
public class ProceedsActivity extends DateBarPickerActivity implements IProceedsView {

    private ActivityProceedsBinding mBinding;
    /**
     * The same list object is handed to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged, never replaced.
     */
    private List<ProceedsLog> mLogs;
    private ProceedsAdapter mAdapter;
    private IProceedsPresenter mPresenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_proceeds;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityProceedsBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        // Set before the first load, which reads the inherited mStartDate and mEndDate.
        configureDefaultDateType(PICK_DATE_TYPE_THE_MONTH);

        mLogs = new ArrayList<>();
        mPresenter = new ProceedsPresenter(this);
        mAdapter = new ProceedsAdapter(mLogs);
        initView();
        loadNewData();
    }

    private void initView() {
        configureToolbar("收款记录", Color.parseColor("#ffffff"), true);
        mAdapter.setFootLayoutId(R.layout.view_load_more);
        // Shows the view_load_more footer until the first answer arrives.
        mAdapter.setLoading(true);
        mAdapter.setListener(new ProceedsAdapter.ProceedsAdapterListener() {
            @Override
            public void onClickLog(int position) {
                Intent intent = new Intent(ProceedsActivity.this, ProceedsDetailActivity.class);
                // Passes the whole log, not an id, to the detail screen.
                intent.putExtra("INTENT_KEY_LOG", mLogs.get(position));
                startActivity(intent);
            }
        });
        mBinding.refreshLayout.setAdapter(mAdapter);
        mBinding.refreshLayout.setListener(new RefreshLayout.RefreshLayoutListener() {
            @Override
            public void refresh() {
                loadNewData();
            }

            @Override
            public void loadMore() {
                // Same range as the first page, so a load-more never mixes two ranges.
                mPresenter.loadMoreLogs(formatDate(mStartDate), formatDate(mEndDate));
            }
        });
    }

    private String formatDate(Date date) {
        // Both range ends are sent to the presenter in this pattern, to the second.
        return DateUtil.formatDate(date, "yyyy-MM-dd HH:mm:ss");
    }

    @Override
    public void loadNewData() {
        // The footer returns on each new load, including one for a newly picked range.
        mAdapter.setLoading(true);
        mAdapter.notifyDataSetChanged();
        mPresenter.reloadLogs(formatDate(mStartDate), formatDate(mEndDate));
    }

    @Override
    public void onGetLogs(List<ProceedsLog> logs, int page, boolean finished, int countNum, double totalMoney) {
        // The list is replaced, not appended to, on every answer, so the logs passed here must be
        // all rows loaded so far.
        mLogs.clear();
        mLogs.addAll(logs);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mBinding.tvProceedsNumber.setText(String.valueOf(countNum));
                // Total money with two decimals; the count is shown as a whole number.
                mBinding.tvProceedsMoney.setText(String.format("%.2f", totalMoney));
                mAdapter.setLoading(false);
                mAdapter.notifyDataSetChanged();
                // The presenter passes true once every log is held.
                mBinding.refreshLayout.complete(page, finished);
            }
        });
    }

    @Override
    public void onGetLogsFailure(int responseCode, String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.setLoading(false);
                mAdapter.notifyDataSetChanged();
                // Ends the spinner as page 1 and finished, the same call the device lists use on
                // failure.
                mBinding.refreshLayout.complete(1, true);
                showToast(msg, Toast.LENGTH_SHORT);
            }
        });
    }
}
