/*
 * Shows the goods list passed in by the manager screen and opens a detail screen for a tapped row.
 * The list and the two sums arrive as intent extras and are read once in onCreate. They then feed
 * the adapter and the two tab-bar counters. The same list is indexed by the row position the
 * adapter reports.
 */
package com.zalnovia.com.main.home.mygoods.list.list;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.common.widget.icontabbar.IconTabBar;
import com.zalnovia.com.main.home.mygoods.list.detail.MyGoodsDetailActivity;
import com.zalnovia.com.main.home.stock.usergoods.list.UserGoodsListAdapter;
import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;

import java.util.List;

public class MyGoodsListActivity extends NavigationBackActivity {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tab_bar)
    IconTabBar mTabBar;

    List<Goods> mGoodsList;
    double mSumPlus;
    double mSumMinus;

    UserGoodsListAdapter mAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_goods_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initView, which uses them. initData must run first because
        // the adapter is built from mGoodsList.
        ButterKnife.bind(this);

        initData();
        initView();
    }

    private void initData() {

        mGoodsList = getIntent().getParcelableArrayListExtra("INTENT_KEY_GOODS");
        // A missing sum defaults to 0. These keys match the ones MyGoodsManagerActivity writes.
        mSumPlus = getIntent().getDoubleExtra("INTENT_KEY_PLUS_NUMBER",0);
        mSumMinus = getIntent().getDoubleExtra("INTENT_KEY_MINUS_NUMBER",0);
    }

    private void initView() {

        configureToolbar("我的备件", true);
        mTabBar.hideIndicatorLine();
        mAdapter = new UserGoodsListAdapter(mGoodsList);
        mAdapter.setFootLayoutId(R.layout.view_load_more);
        mAdapter.setLoading(false);

        mAdapter.setListener(new UserGoodsListAdapter.UserGoodsAdapterListener() {
            @Override
            public void onClick(int position) {
                MyGoodsListActivity.this.onClick(position);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The casts truncate toward zero, so a sum of 2.75 shows as 2 and -1.5 shows as -1.
        mTabBar.updateNumber(0, (int) mSumPlus);
        mTabBar.updateNumber(1, (int) mSumMinus);
    }


    private void onClick(int position) {

        // position indexes the same list the adapter was given, so each row maps to its own goods.
        Goods goods = mGoodsList.get(position);
        Intent intent = new Intent(this, MyGoodsDetailActivity.class);
        intent.putExtra("INTENT_KEY_GOODS", goods);
        startActivity(intent);
    }
}
