/*
 * Shows stock details for one goods item passed in the intent: a header plus two tabbed pages, one
 * for stock distribution by store and one for stock flow bills. onCreate binds the views, then
 * initData builds the presenter and starts both requests, and then initView builds the fragments,
 * pager, tabs and header. The four presenter callbacks switch to the UI thread, push their data
 * into the matching fragment or show the error, and hide a single shared loading overlay.
 */
package com.zalnovia.com.main.home.stock.list.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.main.home.stock.list.detail.bean.StockDistributionItem;
import com.zalnovia.com.main.home.stock.list.detail.bean.StockFlowBill;
import com.zalnovia.com.main.home.stock.list.detail.fragment.StockDetailDistributionFragment;
import com.zalnovia.com.main.home.stock.list.detail.fragment.StockDetailFlowFragment;
import com.zalnovia.com.main.home.stock.list.detail.presenter.IStockDetailPresenter;
import com.zalnovia.com.main.home.stock.list.detail.presenter.StockDetailPresenter;
import com.zalnovia.com.main.home.stock.list.detail.view.IStockDetailView;
import com.zalnovia.com.main.home.stock.list.detail.view.StockDetailHeaderView;
import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;

import java.util.ArrayList;
import java.util.List;

public class StockDetailActivity extends NavigationBackActivity implements IStockDetailView {

    @BindView(R.id.view_pager)  ViewPager2 mViewPager;
    @BindView(R.id.tabs)  TabLayout mTabLayout;
    @BindView(R.id.header_view)  StockDetailHeaderView mHeaderView;
    @BindView(R.id.loading_view)  ConstraintLayout mLoadingView;
    StockDetailDistributionFragment mDisFragment;
    StockDetailFlowFragment mFlowFragment;

    List<Fragment> mFragments;
    /**
     * Titles are picked by pager position, so their order must match the order of mFragments.
     */
    String[] mTabTitles = new String[]{"库存分布", "库存流水"};
    Goods mGoods;
    IStockDetailPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        // The goods must arrive under this extra key. Its SKU id drives the flow request, and its
        // goods id plus SKU id drive the distribution request.
        mGoods = getIntent().getParcelableExtra("INTENT_KEY_GOODS");
        mPresenter = new StockDetailPresenter(this);
        mPresenter.requestStockFlowBills(mGoods.getSKUId());
        mPresenter.requestStockDistribution(mGoods.getGoodsId(), mGoods.getSKUId());
    }

    private void initView() {
        configureToolbar("库存详情", true, "编辑");
        // The toolbar is set up with a right button text, but the button is then hidden.
        getRightButton().setVisibility(View.INVISIBLE);
        mFragments = new ArrayList<>();
        mDisFragment = StockDetailDistributionFragment.newInstance(mGoods);
        mFlowFragment = new StockDetailFlowFragment();
        // Insertion order fixes the tab order: position 0 is distribution and position 1 is flow,
        // in line with mTabTitles.
        mFragments.add(mDisFragment);
        mFragments.add(mFlowFragment);
        mViewPager.setAdapter(new PagerAdapter(this));
        // The adapter is set before attach because the mediator reads it to build one tab per
        // page, labelling each tab from mTabTitles by position.
        new TabLayoutMediator(mTabLayout, mViewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(mTabTitles[position]);
            }
        }).attach();
        mHeaderView.update(mGoods);
    }

    @Override
    public void onGetFlowBills(List<StockFlowBill> flowBills) {
        // Results may come back off the main thread, so the fragment update and view change are
        // posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mFlowFragment.update(flowBills);
                // The overlay is shared by both requests, so the first callback of either kind
                // hides it even if the other request is still pending.
                mLoadingView.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public void onGetFlowBillsFailure(int code, String errMsg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A failure only shows the message. That page keeps whatever it showed before, and
                // no retry is made.
                showToast(errMsg, Toast.LENGTH_SHORT);
                mLoadingView.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public void onGetDistributionItems(List<StockDistributionItem> disItems) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mDisFragment.update(disItems);
                mLoadingView.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public void onGetDistributionItemsFailure(int code, String errMsg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast(errMsg, Toast.LENGTH_SHORT);
                mLoadingView.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_stock_detail;
    }

    /**
     * Hands out the fragments already built in mFragments rather than creating new ones, so the
     * activity's references and the displayed pages stay the same objects.
     */
    private class PagerAdapter extends FragmentStateAdapter {

        public PagerAdapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getItemCount() {
            return mFragments.size();
        }
    }

}
