package com.zalnovia.com.main.home.stock.usergoods.list;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.common.widget.icontabbar.IconTabBar;
import com.zalnovia.com.common.widget.loadmore.RefreshLayout;
import com.zalnovia.com.main.home.stock.usergoods.detail.UserGoodsDetailActivity;
import com.zalnovia.com.main.home.stock.usergoods.list.presenter.IUserGoodsListPresenter;
import com.zalnovia.com.main.home.stock.usergoods.list.presenter.UserGoodsListPresenter;
import com.zalnovia.com.main.home.stock.usergoods.list.view.IUserGoodsView;
import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;

import java.util.ArrayList;
import java.util.List;

/**
 * 员工备件: the goods held by employees, page by page, with the team's held and overdrawn totals;
 * a tap shows which employees hold the goods.
 */
public class UserGoodsListActivity extends NavigationBackActivity implements IUserGoodsView {

    RefreshLayout mRefreshLayout;
    IconTabBar mTabBar;

    IUserGoodsListPresenter mPresenter;
    UserGoodsListAdapter mAdapter;
    List<Goods> mGoodsList;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_user_goods_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before initView, which hands this list to the adapter by reference.
        mGoodsList = new ArrayList<>();
        mPresenter = new UserGoodsListPresenter(this);
        initView();
        // Runs after initView so the views exist when the reply arrives.
        mPresenter.reloadGoodsList();
    }

    private void initView() {
        configureToolbar("员工备件");
        mRefreshLayout = findViewById(R.id.refresh_layout);
        mTabBar = findViewById(R.id.tab_bar);
        mTabBar.hideIndicatorLine();

        mAdapter = new UserGoodsListAdapter(mGoodsList);
        mAdapter.setFootLayoutId(R.layout.view_load_more);
        // Shows the loading row until the first reply or failure.
        mAdapter.setLoading(true);
        mAdapter.setListener(new UserGoodsListAdapter.UserGoodsAdapterListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(UserGoodsListActivity.this, UserGoodsDetailActivity.class);
                // position indexes mGoodsList, the list the adapter draws its rows from.
                intent.putExtra("INTENT_KEY_GOODS", mGoodsList.get(position));
                startActivity(intent);
            }
        });
        mRefreshLayout.setAdapter(mAdapter);
        mRefreshLayout.setListener(new RefreshLayout.RefreshLayoutListener() {
            @Override
            public void refresh() {
                mPresenter.reloadGoodsList();
            }

            @Override
            public void loadMore() {
                mPresenter.loadMoreGoodsList();
            }
        });
    }

    /**
     * goodsList is only the page just loaded: page 1 replaces the list, later pages are appended.
     */
    @Override
    public void onGetGoodsList(final List<Goods> goodsList, final int page, final boolean noMoreData, final double totalStockCount, final double stockCount) {
        // The reply may come off the UI thread; the list and views are only touched inside this
        // Runnable.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (page == 1) {
                    mGoodsList.clear();
                }
                mGoodsList.addAll(goodsList);
                mAdapter.setLoading(false);
                mRefreshLayout.complete(page, noMoreData);
                // Tab 0 gets the summed holdings, tab 1 the overdraft; the int cast drops
                // fractions toward zero, so 12.7 shows 12 and -3.5 shows -3.
                mTabBar.updateNumber(0, (int) totalStockCount);
                mTabBar.updateNumber(1, (int) stockCount);
            }
        });
    }

    @Override
    public void onGetGoodsListFailure(int code, String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.setLoading(false);
                // Completed as page 1 with nothing more to load; the list keeps what it held.
                mRefreshLayout.complete(1, true);
            }
        });
    }
}
