/*
 * Searches goods by keyword, lists the results and opens StockDetailActivity for a tapped item.
 * The keyboard search action calls search(), which either clears the results or starts a request
 * through StockListSearchPresenter. The presenter answers through the IStockListSearchView
 * methods, which post the list update to the UI thread. mGoodsList is shared: the presenter
 * receives it at construction, the adapter reads it and onGetGoodsList refills it. Pull to refresh
 * and load more send the search again using the box's current text.
 */
package com.zalnovia.com.main.home.stock.list.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.BaseActivity;
import com.zalnovia.com.common.widget.loadmore.RefreshLayout;
import com.zalnovia.com.main.home.stock.list.detail.StockDetailActivity;
import com.zalnovia.com.main.home.stock.list.search.presenter.IStockListSearchPresenter;
import com.zalnovia.com.main.home.stock.list.search.presenter.StockListSearchPresenter;
import com.zalnovia.com.main.home.stock.list.search.view.IStockListSearchView;
import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;
import com.zalnovia.com.utils.KeyboardUtil;
import com.zalnovia.com.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class StockListSearchActivity extends BaseActivity implements IStockListSearchView {

    @BindView(R.id.et_search)
    EditText mSearchText;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    IStockListSearchPresenter mPresenter;
    List<Goods> mGoodsList;
    StockListSearchAdapter mAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_stock_list_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must run before initView, which uses mSearchText and mRefreshLayout.
        ButterKnife.bind(this);
        // initData runs first so that mGoodsList and mPresenter already exist when initView hands
        // them to the adapter and the listeners.
        initData();
        initView();
    }

    private void initData() {
        mGoodsList = new ArrayList<>();
        mPresenter = new StockListSearchPresenter(this, mGoodsList);
    }

    private void initView() {
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.navigationBarGrayColor, this.getTheme()));

        // Making the box focusable, focusing it and calling showSoftInput opens the keyboard on
        // the search box as soon as the screen appears.
        mSearchText.setFocusable(true);
        mSearchText.setFocusableInTouchMode(true);
        mSearchText.requestFocus();

        InputMethodManager inputMethodManager = (InputMethodManager) mSearchText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(mSearchText, 0);

        mSearchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                }
                // Returning true consumes every editor action, including those that are not
                // search.
                return true;
            }
        });

        mAdapter = new StockListSearchAdapter(mGoodsList);
        mAdapter.setFootLayoutId(R.layout.view_load_more);
        mAdapter.setListener(new StockListSearchAdapter.StockListSearchAdapterListener() {
            @Override
            public void onClick(int position) {
                onClickGoods(position);
            }
        });
        // The adapter starts with loading off and no keyword, so no goods or blank row appear
        // before the first search.
        mAdapter.setLoading(false);

        mRefreshLayout.setAdapter(mAdapter);
        mRefreshLayout.setListener(new RefreshLayout.RefreshLayoutListener() {
            @Override
            public void refresh() {
                // Refresh uses the text currently in the box, which may differ from the keyword
                // last submitted.
                mPresenter.searchGoodsList(mSearchText.getText().toString());
            }

            @Override
            public void loadMore() {
                mPresenter.searchMoreGoodsList(mSearchText.getText().toString());
            }
        });
    }

    private void onClickGoods(int position) {
        // The position indexes mGoodsList, the same list the adapter displays.
        Goods goods = mGoodsList.get(position);
        Intent intent = new Intent(this, StockDetailActivity.class);
        // Passing Goods as an extra requires it to be Serializable or Parcelable.
        intent.putExtra("INTENT_KEY_GOODS", goods);
        startActivity(intent);
    }

    @OnClick(R.id.btn_cancel)
    void cancel() {
        finish();
    }

    private void search() {
        // Hiding the keyboard and clearing focus leaves the results unobstructed.
        KeyboardUtil.hideKeyboard(StockListSearchActivity.this);
        mSearchText.clearFocus();
        String keyword = mSearchText.getText().toString();

        // An empty keyword clears the results without a request, and because the adapter's keyword
        // is not updated on this path, the blank row appears only if an earlier search set a
        // keyword.
        if (TextUtils.isEmpty(keyword)) {
            mGoodsList.clear();
            mAdapter.notifyDataSetChanged();
        } else {
            // 执行搜索
            mAdapter.setLoading(true);
            // The keyword is set before the notify so the adapter can show its blank row if the
            // search returns nothing.
            mAdapter.setKeyword(keyword);
            mAdapter.notifyDataSetChanged();
            mPresenter.searchGoodsList(keyword);
        }
    }

    // #region Implement of IStockListSearchView
    @Override
    public void onGetGoodsList(final List<Goods> goodsList, final int page, final boolean finished) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The rows are replaced, not appended, so each result must carry every row to be
                // shown.
                mGoodsList.clear();
                mGoodsList.addAll(goodsList);
                mAdapter.setLoading(false);
                mAdapter.notifyDataSetChanged();
                // 关闭上拉/下拉
                mRefreshLayout.complete(page, finished);
            }
        });
    }

    @Override
    public void onGetGoodsListFailure(int code, final String message) {
        // As on the success path, view updates are posted to the UI thread.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.setLoading(false);
                mAdapter.notifyDataSetChanged();
                // On failure the refresh layout always receives page 1 with finished false,
                // whatever page was requested, and the current rows stay.
                mRefreshLayout.complete(1, false);
                showToast(message, Toast.LENGTH_SHORT);
            }
        });
    }

    // #endregion
}
