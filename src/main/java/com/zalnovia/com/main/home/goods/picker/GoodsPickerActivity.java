/*
 * Lets the user pick goods and quantities. A picker presenter loads the goods of one category page
 * by page into a refreshable list. A separate selected list acts as the cart; row buttons, an edit
 * fragment, a search screen and a cart screen all update it. The selected list arrives in the
 * intent extras and returns in the same extras key with RESULT_OK. Shown rows and selected entries
 * are often the same Goods objects, so a number change shows in both. After each change
 * onUpdateBottomBar recomputes the badge, confirm button and total. initData must run before
 * initView, because initView uses the lists it creates.
 */
package com.zalnovia.com.main.home.goods.picker;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.common.widget.loadmore.RefreshLayout;
import com.zalnovia.com.main.home.goods.list.bean.GoodsCategory;
import com.zalnovia.com.main.home.goods.picker.presenter.GoodsPickerPresenter;
import com.zalnovia.com.main.home.goods.picker.presenter.IGoodsPickerPresenter;
import com.zalnovia.com.main.home.goods.picker.view.IGoodsPickerView;
import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;

import java.util.ArrayList;
import java.util.List;

public class GoodsPickerActivity extends NavigationBackActivity implements IGoodsPickerView{

    /**
     * Request codes that let onActivityResult tell the search screen from the cart screen.
     */
    private static final int REQUEST_CODE_SEARCH = 1;
    private static final int REQUEST_CODE_SELECTED = 2;

    IGoodsPickerPresenter mPresenter;
    GoodsPickerAdapter mAdapter;

    private List<GoodsCategory> mCategories;
    private List<Goods> mGoodsList;
    /**
     * The cart; it is handed to the presenter when the presenter is built.
     */
    private List<Goods> mSelectedGoodsList;
    private GoodsCategory mSelectedCategory;
    /**
     * Read from the extras with a default of true, and passed on to the edit fragment and the cart
     * screen.
     */
    private boolean mCanModifyPrice;

    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    BGABadgeImageView mShoppingCartButton;
    @BindView(R.id.btn_confirm)
    Button mConfirmButton;
    @BindView(R.id.tv_total_money)
    TextView mTotalMoneyText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding comes first because initView and onUpdateBottomBar use the bound views.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // If the caller sent no selected list, the check below starts with an empty one.
        mSelectedGoodsList = bundle.getParcelableArrayList("INTENT_KEY_SELECTED_GOODS");
        mCanModifyPrice = bundle.getBoolean("INTENT_KEY_EXTRA", true);
        if (mSelectedGoodsList == null) {
            mSelectedGoodsList = new ArrayList<>();
        }

        mGoodsList = new ArrayList<>();

        mPresenter = new GoodsPickerPresenter(this, mSelectedGoodsList);

        initCategory();
    }

    private void initCategory() {
        mCategories = new ArrayList<>();
        // A leading entry that has only a title set. It is selected first, and its getCategoryId
        // result drives the first load.
        GoodsCategory allCategory = new GoodsCategory();
        allCategory.setTitle("全部分类");
        mCategories.add(allCategory);
        List<GoodsCategory> categories =
                DataHandler.getInstance().getTeamDataHandler().getGoodsCategories();
        mCategories.addAll(categories);
        mSelectedCategory = mCategories.get(0);
        String categoryId = mSelectedCategory.getCategoryId();
        mPresenter.reloadGoodsList(categoryId);
    }

    private void initView() {
        configureToolbar("选择商品");
        mShoppingCartButton = findViewById(R.id.btn_shopping_cart);

        mAdapter = new GoodsPickerAdapter(mGoodsList);
        mAdapter.setFootLayoutId(R.layout.view_load_more);
        mAdapter.setListener(mAdapterListener);
        // The footer shows as loading until the first result or failure clears it.
        mAdapter.setLoading(true);
        mRefreshLayout.setAdapter(mAdapter);
        mRefreshLayout.setListener(new RefreshLayout.RefreshLayoutListener() {
            @Override
            public void refresh() {
                // Pull-to-refresh and load-more both use whichever category is currently chosen.
                mPresenter.reloadGoodsList(mSelectedCategory.getCategoryId());
            }

            @Override
            public void loadMore() {
                mPresenter.loadMoreGoodsList(mSelectedCategory.getCategoryId());
            }
        });

        onUpdateBottomBar();
    }

    @OnClick(R.id.search_bar)
    void search() {
        Intent intent = new Intent(this, GoodsPickerSearchActivity.class);
        // Sends the current cart to the search screen; a RESULT_OK reply replaces the cart through
        // handleGoodsIntent.
        intent.putParcelableArrayListExtra("INTENT_KEY_SELECTED_GOODS", (ArrayList<? extends Parcelable>) mSelectedGoodsList);
        startActivityForResult(intent, REQUEST_CODE_SEARCH);
        // Zero resources turn off the activity transition animation.
        overridePendingTransition(0, 0);
    }

    @OnClick(R.id.btn_menu)
    void showMenu() {
        View anchorView = findViewById(R.id.search_bar);
        View contentView = LayoutInflater.from(this).inflate(R.layout.view_goods_picker_category, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view);

        // A focusable popup as wide as the screen. Along with outside touch and the background
        // drawable set below, a tap outside closes it.
        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        GoodsCategoryAdapter adapter = new GoodsCategoryAdapter(this, mCategories, mSelectedCategory);
        adapter.setListener(new GoodsCategoryAdapter.GoodsCategoryAdapterListener() {
            @Override
            public void onClick(int index) {
                // Choosing a category switches the list and reloads it. The popup closes, so the
                // next open builds a new adapter whose check mark follows mSelectedCategory.
                mSelectedCategory = mCategories.get(index);
                mPresenter.reloadGoodsList(mSelectedCategory.getCategoryId());
                popupWindow.dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.notifyDataSetChanged();

        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(anchorView);
    }

    @OnClick(R.id.btn_confirm)
    void confirm() {
        // Reuses the extras this screen was started with, so other keys the caller sent go back
        // too; only the selected list is overwritten.
        Bundle bundle = getIntent().getExtras();
        bundle.putParcelableArrayList("INTENT_KEY_SELECTED_GOODS", (ArrayList<? extends Parcelable>) mSelectedGoodsList);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.btn_shopping_cart)
    void lookForShoppingCart() {
        // The cart screen opens only when at least one entry is selected.
        if (mSelectedGoodsList.size() > 0) {
            Intent intent = new Intent(this, SelectedGoodsPickerActivity.class);
            intent.putParcelableArrayListExtra("INTENT_KEY_SELECTED_GOODS",
                    (ArrayList<? extends Parcelable>) mSelectedGoodsList);
            intent.putExtra("INTENT_KEY_EXTRA", mCanModifyPrice);
            startActivityForResult(intent, REQUEST_CODE_SELECTED);
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onGetGoodsList(final List<Goods> goodsList, final int page, final boolean noMoreData) {
        // runOnUiThread lets the presenter call this from any thread while the views are still
        // updated on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The shown list is replaced, not added to, so the presenter must hand over
                // everything to display, not just the new page.
                mGoodsList.clear();
                mGoodsList.addAll(goodsList);
                mAdapter.setLoading(false);
                mAdapter.notifyDataSetChanged();
                // Passing page and noMoreData lets the refresh layout end the right indicator and
                // know whether to allow another load-more.
                mRefreshLayout.complete(page, noMoreData);
            }
        });
    }

    @Override
    public void onGetGoodsListFailure(int code, final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.setLoading(false);
                mAdapter.notifyDataSetChanged();
                // Page 1 ends a pull-to-refresh as well as a load-more; more can still be asked for.
                mRefreshLayout.complete(1, false);
                showToast(message, Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Turns adapter row events into calls to the private handlers below, using indexes into
     * mGoodsList.
     */
    private GoodsPickerAdapter.GoodsPickerAdapterListener mAdapterListener
            = new GoodsPickerAdapter.GoodsPickerAdapterListener() {
        @Override
        public void onIncreaseGoods(int index) {
            GoodsPickerActivity.this.onIncreaseGoods(index);
        }

        @Override
        public void onDecreaseGoods(int index) {
            GoodsPickerActivity.this.onDecreaseGoods(index);
        }

        @Override
        public void onClickGoods(int index) {
            GoodsPickerActivity.this.onClickGoods(index);
        }
    };

    /**
     * Raises the row's number by one and adds it to the cart the first time; contains relies on
     * Goods.equals.
     */
    private void onIncreaseGoods(int index) {
        Goods goods = mGoodsList.get(index);
        goods.setNumber(goods.getNumber() + 1);
        if (!mSelectedGoodsList.contains(goods)) {
            mSelectedGoodsList.add(goods);
        }
        mAdapter.notifyDataSetChanged();
        onUpdateBottomBar();
    }

    private void onDecreaseGoods(int index) {
        Goods goods = mGoodsList.get(index);
        double number = goods.getNumber() - 1;
        // Removal happens only when the result would go below zero. A number of 1 becomes 0 and
        // stays in the cart; a number of 0 becomes -1, is removed, and is set back to 0.
        if (number < 0) {
            mSelectedGoodsList.remove(goods);
            number = 0;
        }
        goods.setNumber(number);
        mAdapter.notifyDataSetChanged();
        onUpdateBottomBar();
    }

    private void onClickGoods(int index) {
        Goods goods = mGoodsList.get(index);
        if (mSelectedGoodsList.contains(goods)) {
            // If the goods are already in the cart, the fragment edits the cart's object, so its
            // number and price are the ones shown.
            goods = mSelectedGoodsList.get(mSelectedGoodsList.indexOf(goods));
        }
        SelectedGoodsFragment fragment = new SelectedGoodsFragment(goods, mCanModifyPrice);
        fragment.setListener(new SelectedGoodsFragment.SelectedGoodsFragmentListener() {
            @Override
            public void onConfirm(Goods goods) {
                // Puts the edited goods back at the positions matched by equals. Confirming always
                // leaves the goods in the cart, even with a number of 0.
                mGoodsList.set(mGoodsList.indexOf(goods), goods);
                if (mSelectedGoodsList.contains(goods)) {
                    mSelectedGoodsList.set(mSelectedGoodsList.indexOf(goods), goods);
                } else {
                    mSelectedGoodsList.add(goods);
                }
                onUpdateBottomBar();
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onDismiss() {

            }
        });
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // The fragment is added on top of root_layout with no back stack entry.
        ft.add(R.id.root_layout, fragment);
        ft.commit();
    }

    private void onUpdateBottomBar() {
        double money = 0;
        double amount = 0;
        for (Goods goods : mSelectedGoodsList) {
            // Fractional numbers are kept. For example, 1.5 and 2.5 sum to an amount of 4.
            amount += goods.getNumber();
            money += goods.getSalePrice() * goods.getNumber();
        }
        // A whole amount shows without decimals, so 3.0 shows "3", while 2.5 shows "2.50".
        if (amount > 0) {
            mShoppingCartButton.showTextBadge(amount == Math.round(amount)
                    ? String.valueOf(Math.round(amount)) : String.format("%.2f", amount));
        } else {
            mShoppingCartButton.hiddenBadge();
        }
        mShoppingCartButton.setSelected(amount > 0);
        mConfirmButton.setEnabled(amount > 0);
        // The color depends on whether amount is exactly zero.
        mConfirmButton.setBackgroundColor(Color.parseColor(amount == 0 ? "#4f4f50" : "#01c55a"));
        // Yuan/yen sign plus two decimals; for example, 2 items at 12.5 each show "¥25.00".
        mTotalMoneyText.setText("\u00a5" + String.format("%.2f", money));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // RESULT_OK from either screen takes that screen's list. From the cart it also confirms at
        // once and returns to the caller. RESULT_CANCELED from the cart still keeps the edits made
        // there, while a cancelled search keeps nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_SEARCH || requestCode == REQUEST_CODE_SELECTED) {
                handleGoodsIntent(data);
                if (requestCode == REQUEST_CODE_SELECTED) {
                    confirm();
                }
            }
        } else if (resultCode == RESULT_CANCELED) {
            if (requestCode == REQUEST_CODE_SELECTED) {
                handleGoodsIntent(data);
            }
        }
    }

    /**
     * Replaces the cart with the returned list, then brings the shown rows in line. Rows in the
     * cart are swapped for the returned objects, and all other rows are reset to a number of 0.
     */
    private void handleGoodsIntent(Intent data) {
        List<Goods> goodsList = data.getParcelableArrayListExtra("INTENT_KEY_SELECTED_GOODS");
        mSelectedGoodsList.clear();
        mSelectedGoodsList.addAll(goodsList);
        for (int i = 0; i < mGoodsList.size(); i++) {
            Goods goods = mGoodsList.get(i);
            if (mSelectedGoodsList.contains(goods)) {
                goods = mSelectedGoodsList.get(mSelectedGoodsList.indexOf(goods));
                mGoodsList.set(i, goods);
            } else {
                goods.setNumber(0);
            }
        }

        onUpdateBottomBar();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutResId() {
        // The base activity inflates this layout.
        return R.layout.activity_goods_picker;
    }
}
