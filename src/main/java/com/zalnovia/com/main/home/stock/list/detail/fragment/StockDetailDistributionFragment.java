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
import com.zalnovia.com.main.home.stock.list.detail.bean.StockDistributionItem;
import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;

import java.util.ArrayList;
import java.util.List;

/**
 * 库存分布: stock of one goods per storehouse. The host may deliver the items before the view
 * exists; they are kept and shown once it does.
 */
public class StockDetailDistributionFragment extends BaseFragment {

    private static final String GOODS_KEY = "GOODS_KEY";

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    StockDetailDistributionAdapter mAdapter;
    /**
     * Filled by update even before the view exists, then handed to the adapter by reference.
     */
    List<StockDistributionItem> mItems = new ArrayList<>();
    boolean mGetData;
    /**
     * Stays null when the fragment was made without arguments; the adapter receives it as is.
     */
    Goods mGoods;

    public static StockDetailDistributionFragment newInstance(Goods goods) {
        Bundle args = new Bundle();
        // Kept in the arguments so the goods survive the fragment being recreated.
        args.putParcelable(GOODS_KEY, goods);
        StockDetailDistributionFragment fragment = new StockDetailDistributionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mGoods = getArguments().getParcelable(GOODS_KEY);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stock_detail_distribution, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAdapter = new StockDetailDistributionAdapter(mItems, mGoods);
        // Skips the loading row if update already delivered the items.
        mAdapter.setLoading(!mGetData);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Called on the UI thread.
     */
    public void update(List<StockDistributionItem> items) {
        mItems.clear();
        mItems.addAll(items);
        // Records that data came, so a view created later starts without the loading row.
        mGetData = true;
        // The adapter is null until onViewCreated; the items then wait in mItems.
        if (mAdapter != null) {
            mAdapter.setLoading(false);
            // Needed after setLoading(false) so the single loading row is replaced by the item
            // rows.
            mAdapter.notifyDataSetChanged();
        }
    }
}
