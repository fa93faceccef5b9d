/*
 * Shows an order's goods, charge items and proceeds logs in a list, with an adapter built from the
 * mOrder field. onViewCreated creates the adapter from whatever order is stored at that moment.
 * updateOrderDetail later replaces the order and pushes it to the adapter on the UI thread. The
 * spacing decoration reads mOrder on every layout pass, so its gaps follow the latest order.
 * Tapping a proceeds row opens the detail screen for the log at that position.
 */
package com.zalnovia.com.main.home.task.detail.detail.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnovia.com.R;
import com.zalnovia.com.base.fragment.BaseFragment;
import com.zalnovia.com.main.home.task.detail.detail.bean.Order;
import com.zalnovia.com.main.person.proceeds.detail.ProceedsDetailActivity;
import com.zalnovia.com.main.person.proceeds.list.bean.ProceedsLog;
import com.zalnovia.com.utils.ScreenUtil;

public class TaskChargeFragment extends BaseFragment {
    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;

    TaskChargeAdapter mAdapter;
    /**
     * Starts as an empty Order so the adapter and the decoration have something to read before
     * updateOrderDetail supplies real data.
     */
    Order mOrder = new Order();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_task_charge, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The adapter gets the order stored now; an order set earlier by updateOrderDetail, while
        // no adapter existed yet, reaches the list through this call.
        mAdapter = new TaskChargeAdapter(mOrder);
        mAdapter.setListener(new TaskChargeAdapter.TaskChargeAdapterListener() {
            @Override
            public void onClickProceedsLog(int position) {
                lookForProceedsDetail(position);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new SpaceItemDecoration());
    }

    /**
     * May run off the UI thread, before or after the view exists. The field is set at once, but
     * the adapter is only refreshed when an activity is attached and the adapter has already been
     * built.
     */
    public void updateOrderDetail(Order order) {
        mOrder = order;
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mAdapter != null) {
                        mAdapter.updateOrder(mOrder);
                    }
                }
            });
        }
    }

    // Adds vertical spacing around the charge items, which follow the goods rows
    private class SpaceItemDecoration extends  RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int position = parent.getChildAdapterPosition(view);
            // Only rows in the charge-item range get a 10dp top gap, and the last of them also
            // gets a bottom gap. For example, with 2 goods and 3 charge items, positions 2, 3 and
            // 4 get a top gap and position 4 also gets a bottom gap. NO_POSITION (-1) never passes
            // the first test.
            if (position >= mOrder.getGoodsList().size() &&
                    position < mOrder.getGoodsList().size() + mOrder.getChargeItems().size()) {
                int space = ScreenUtil.dip2px(getContext(), 10);
                outRect.top = space;
                if (position == mOrder.getGoodsList().size() + mOrder.getChargeItems().size() - 1) {
                    outRect.bottom = space;
                }
            }
        }
    }

    private void lookForProceedsDetail(int position) {
        // The log is looked up by the position the adapter reported and is sent as an extra under
        // the key INTENT_KEY_LOG.
        ProceedsLog proceedsLog = mOrder.getProceedsLogs().get(position);
        Intent intent = new Intent(getActivity(), ProceedsDetailActivity.class);
        intent.putExtra("INTENT_KEY_LOG", proceedsLog);
        startActivity(intent);
    }
}
