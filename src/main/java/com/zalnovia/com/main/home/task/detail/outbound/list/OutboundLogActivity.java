/*
 * Lists the storehouse bills for the ext id passed in the launching intent and opens a bill's
 * detail screen on tap. onCreate binds the views, then builds the data, then the view, because the
 * adapter needs mLogs and the request needs mPresenter. The adapter starts in its loading state,
 * and the presenter's callbacks replace that with the rows or the blank notice.
 */
package com.zalnovia.com.main.home.task.detail.outbound.list;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.common.bean.TaskSpaceItemDecoration;
import com.zalnovia.com.main.home.stock.bill.list.bean.StorehouseBill;
import com.zalnovia.com.main.home.task.detail.outbound.detail.OutboundDetailActivity;
import com.zalnovia.com.main.home.task.detail.outbound.list.presenter.OutboundLogPresenter;
import com.zalnovia.com.main.home.task.detail.outbound.list.view.IOutboundLogView;
import com.zalnovia.com.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class OutboundLogActivity extends NavigationBackActivity implements IOutboundLogView {
    private String mExtId;
    /**
     * Shared with the adapter by reference, so it is cleared and refilled rather than replaced.
     */
    private List<StorehouseBill> mLogs;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private OutboundLogAdapter mAdapter;
    private OutboundLogPresenter mPresenter;

    private OutboundLogAdapter.OutboundLogAdapterListener mListener = new OutboundLogAdapter.OutboundLogAdapterListener() {
        @Override
        public void onClickLog(int position) {
                // The position indexes mLogs, the list the adapter renders, and the tapped bill is
                // passed to the detail activity as an intent extra.
                StorehouseBill log = mLogs.get(position);
                Intent intent = new Intent(OutboundLogActivity.this,OutboundDetailActivity.class);
                intent.putExtra("INTENT_KEY_STOREHOUSE_BILL",log);
                startActivity(intent);
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_outbound_log;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData(){
        mExtId = getIntent().getStringExtra("INTENT_KEY_EXT_ID");
        mLogs = new ArrayList<>();
        mPresenter = new OutboundLogPresenter(this);
    }

    private void initView(){
        configureToolbar("出库记录", Color.parseColor("#ffffff"), true);
        mAdapter = new OutboundLogAdapter(mLogs);
        mAdapter.setListener(mListener);
        // Set before attaching the adapter, so the first layout shows the loading row rather than
        // the blank notice while the request is in flight.
        mAdapter.setLoading(true);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new TaskSpaceItemDecoration(ScreenUtil.dip2px(this, 20)));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Requested last, once the adapter and recycler view are ready to show the result.
        mPresenter.requestLogs(mExtId);
    }

    @Override
    public void onGetOutboundLogs(List<StorehouseBill> logs) {
        // The list is replaced on the calling thread, and the adapter is notified on the UI
        // thread.
        mLogs.clear();
        mLogs.addAll(logs);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.setLoading(false);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onGetOutboundLogsFailure(int code, String errorMessage) {
        // Clearing loading while mLogs is still empty makes the adapter show its blank notice; the
        // error text appears as a short toast.
        mAdapter.setLoading(false);
        mAdapter.notifyDataSetChanged();
        showToast(errorMessage,Toast.LENGTH_SHORT);
    }
}
