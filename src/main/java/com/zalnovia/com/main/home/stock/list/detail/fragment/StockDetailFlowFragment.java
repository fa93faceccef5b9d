package com.zalnovia.com.main.home.stock.list.detail.fragment;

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
import com.zalnovia.com.main.home.stock.list.detail.bean.StockFlowBill;

import java.util.ArrayList;
import java.util.List;

/**
 * 库存流水: the in and out bills of one goods. The host may deliver the bills before the view
 * exists; they are kept and shown once it does.
 */
public class StockDetailFlowFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    StockDetailFlowAdapter mAdapter;
    /**
     * Filled by update before or after the view exists; shared with the adapter by reference.
     */
    List<StockFlowBill> mBills = new ArrayList<>();
    boolean mGetData;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stock_detail_flow, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAdapter = new StockDetailFlowAdapter(mBills);
        // Skips the loading row when the bills arrived before the view.
        mAdapter.setLoading(!mGetData);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Called on the UI thread.
     */
    public void update(List<StockFlowBill> bills) {
        mBills.clear();
        mBills.addAll(bills);
        mGetData = true;
        // Null until onViewCreated; the bills then wait in mBills and mGetData marks them as
        // delivered.
        if (mAdapter != null) {
            mAdapter.setLoading(false);
            mAdapter.notifyDataSetChanged();
        }
    }
}
