/*
 * Runs a keyword search over goods and lets the user set quantities on the results before
 * returning the chosen goods to the caller. The selected list arrives in the starting intent and
 * is shared with the presenter. It grows and shrinks as plus and minus are pressed, and it is
 * returned under the same extra key when complete is pressed. A search switches the adapter to
 * loading and asks the presenter for results; pull-to-refresh and load-more also go to the
 * presenter with the current text. The view callbacks then replace the shown list on the UI
 * thread. The adapter reads mGoodsList directly, so every change is followed by
 * notifyDataSetChanged.
 */
package com.zalnovia.com.main.home.goods.picker;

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
import com.zalnovia.com.main.home.goods.picker.presenter.GoodsPickerPresenter;
import com.zalnovia.com.main.home.goods.picker.presenter.IGoodsPickerPresenter;
import com.zalnovia.com.main.home.goods.picker.view.IGoodsPickerView;
import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;
import com.zalnovia.com.utils.KeyboardUtil;
import com.zalnovia.com.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class GoodsPickerSearchActivity extends BaseActivity implements IGoodsPickerView {

    @BindView(R.id.et_search)
    EditText mSearchText;

    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    private IGoodsPickerPresenter mPresenter;

    /**
     * The same list object the adapter shows; it is cleared and refilled in place and never
     * reassigned, so the adapter keeps seeing it.
     */
    private List<Goods> mGoodsList;
    /**
     * The same reference is handed to the presenter and later put into the result intent.
     */
    private List<Goods> mSelectedGoodsList;
    private GoodsPickerSearchAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must run before initView, which uses mSearchText and mRefreshLayout.
        ButterKnife.bind(this);

        initData();
        initView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_goods_picker_search;
    }

    private void initData() {
        mGoodsList = new ArrayList<>();
        mSelectedGoodsList = getIntent().getParcelableArrayListExtra("INTENT_KEY_SELECTED_GOODS");
        mPresenter = new GoodsPickerPresenter(this, mSelectedGoodsList);
    }

    private void initView() {
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.navigationBarGrayColor, getTheme()));

        // Focus is requested before showSoftInput so that the keyboard opens on the search box.
        mSearchText.setFocusable(true);
        mSearchText.setFocusableInTouchMode(true);
        mSearchText.requestFocus();
        InputMethodManager imm = (InputMethodManager) mSearchText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mSearchText, 0);

        mSearchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search key starts a search, but true is returned for every action, so
                // other editor actions are consumed as well.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    search();
                }
                return true;
            }
        });

        mAdapter = new GoodsPickerSearchAdapter(mGoodsList);
        mAdapter.setFootLayoutId(R.layout.view_load_more);
        mAdapter.setListener(mAdapterListener);
        // With loading off, the list empty and no keyword, the adapter reports no goods or blank
        // row before the first search.
        mAdapter.setLoading(false);
        mRefreshLayout.setAdapter(mAdapter);
        mRefreshLayout.setListener(new RefreshLayout.RefreshLayoutListener() {
            @Override
            public void refresh() {
                // Both callbacks read the current text, not the last searched keyword, so editing
                // the box changes what a refresh or load-more asks for.
                mPresenter.searchGoodsList(mSearchText.getText().toString());
            }

            @Override
            public void loadMore() {
                mPresenter.searchMoreGoodsList(mSearchText.getText().toString());
            }
        });
    }

    private GoodsPickerSearchAdapter.GoodsPickerSearchAdapterListener mAdapterListener = new GoodsPickerSearchAdapter.GoodsPickerSearchAdapterListener() {

        @Override
        public void onIncreaseGoods(int position) {
            GoodsPickerSearchActivity.this.onIncreaseGoods(position);
        }

        @Override
        public void onDecreaseGoods(int position) {
            GoodsPickerSearchActivity.this.onDecreaseGoods(position);
        }
    };

    @OnClick(R.id.btn_complete)
    void complete() {
        Intent intent = new Intent();
        // Returns the whole selected list, including goods that came in with the intent and were
        // not removed on this screen.
        intent.putParcelableArrayListExtra("INTENT_KEY_SELECTED_GOODS", (ArrayList)mSelectedGoodsList);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void search() {
        // The keyboard is hidden and focus dropped before searching so the results are not
        // covered.
        KeyboardUtil.hideKeyboard(this);
        mSearchText.clearFocus();
        String keyword = mSearchText.getText().toString();
        // An empty keyword only clears the results without a request; since the adapter shows no
        // blank row without a keyword, the screen goes empty.
        if (TextUtils.isEmpty(keyword)) {
            mGoodsList.clear();
            mAdapter.setKeyword(keyword);
            mAdapter.notifyDataSetChanged();
            return;
        }

        // Loading is set before the request so the adapter shows its single loading row until a
        // callback turns it off.
        mAdapter.setLoading(true);
        mAdapter.setKeyword(keyword);
        mAdapter.notifyDataSetChanged();
        mPresenter.searchGoodsList(keyword);
    }

    @Override
    public void onGetGoodsList(final List<Goods> goodsList, final int page, final boolean finished) {
        // Posted with runOnUiThread so the adapter and views are only touched on the UI thread,
        // whichever thread calls back.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The shown list is replaced by whatever list the presenter passes; page and
                // finished go to RefreshLayout.
                mGoodsList.clear();
                mGoodsList.addAll(goodsList);
                mAdapter.setLoading(false);
                mAdapter.notifyDataSetChanged();
                mRefreshLayout.complete(page, finished);
            }
        });
    }

    @Override
    public void onGetGoodsListFailure(int code, String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.setLoading(false);
                mAdapter.notifyDataSetChanged();
                // Closes the pending request in RefreshLayout as page 1, not finished.
                mRefreshLayout.complete(1, false);
            }
        });
        showToast(message, Toast.LENGTH_SHORT);
    }

    private void onIncreaseGoods(int position) {
        Goods goods = mGoodsList.get(position);
        // Adds one unit, so 2.5 becomes 3.5; the first press on an unselected good also adds it to
        // the selected list, and contains stops it from being added twice.
        goods.setNumber(goods.getNumber() + 1);
        if (!mSelectedGoodsList.contains(goods)) {
            mSelectedGoodsList.add(goods);
        }
        mAdapter.notifyDataSetChanged();
    }

    private void onDecreaseGoods(int position) {
        Goods goods = mGoodsList.get(position);
        double number = goods.getNumber();
        // For example, 1 becomes 0 and the good stays selected at 0; another press gives -1, which
        // removes it and clamps the number back to 0, so the count never goes negative.
        number--;
        if (number < 0) {
            mSelectedGoodsList.remove(goods);
            number = 0;
        }
        goods.setNumber(number);
        mAdapter.notifyDataSetChanged();
    }
}
