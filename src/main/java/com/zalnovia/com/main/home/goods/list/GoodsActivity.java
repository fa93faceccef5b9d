package com.zalnovia.com.main.home.goods.list;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.common.widget.ScrollTabBar;
import com.zalnovia.com.main.home.goods.edit.EditGoodsActivity;
import com.zalnovia.com.main.home.goods.list.bean.GoodsCategory;
import com.zalnovia.com.main.home.goods.list.presenter.GoodsPresenter;
import com.zalnovia.com.main.home.goods.list.presenter.IGoodsPresenter;
import com.zalnovia.com.main.home.goods.list.receiver.GoodsReceiver;
import com.zalnovia.com.main.home.goods.list.view.IGoodsView;
import com.zalnovia.com.main.home.goods.picker.GoodsCategoryAdapter;
import com.zalnovia.com.main.home.goods.search.GoodsSearchActivity;
import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品管理: goods in three tabs (all, on the shelf, off the shelf) of the picked category. The tab
 * index is the list type sent to the server and the presenter's list slot.
 */
public class GoodsActivity extends NavigationBackActivity implements IGoodsView {

    /**
     * The order matters: a tab's index is the list type sent to the server. The length sets both
     * the presenter's list count and the fragment count.
     */
    private static final String[] TAB_TITLES = new String[]{"全部", "已上架", "已下架"};

    ViewPager2 mViewPager;
    ScrollTabBar mTabBar;
    View mMenuBackgroundView;

    IGoodsPresenter mPresenter;
    GoodsReceiver mReceiver;
    List<GoodsFragment> mFragments;
    List<GoodsCategory> mCategories;
    GoodsCategory mSelectedCategory;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_goods;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter keeps one list per tab, so it is sized before any fragment can ask for
        // data.
        mPresenter = new GoodsPresenter(this, TAB_TITLES.length);
        // Categories must exist before initView, because each fragment is created with the
        // selected category's id.
        initCategories();
        initView();
        registerReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with registerReceiver in onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
    }

    private void initCategories() {
        mCategories = new ArrayList<>();
        // A synthetic "all categories" entry always sits at index 0, and the screen opens with it
        // selected.
        GoodsCategory allCategory = new GoodsCategory();
        allCategory.setTitle("全部分类");
        mCategories.add(allCategory);
        // Team categories follow it, so a picker index maps straight into mCategories.
        mCategories.addAll(DataHandler.getInstance().getTeamDataHandler().getGoodsCategories());
        mSelectedCategory = mCategories.get(0);
    }

    private void initView() {
        configureToolbar("商品管理", Color.parseColor("#ffffff"), true, R.drawable.btn_nav_add);
        getRightImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GoodsActivity.this, EditGoodsActivity.class));
            }
        });
        mViewPager = findViewById(R.id.view_pager);
        mTabBar = findViewById(R.id.tab_bar);
        mMenuBackgroundView = findViewById(R.id.view_menu_background);
        findViewById(R.id.search_bar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GoodsActivity.this, GoodsSearchActivity.class));
                // The search screen opens without a transition animation.
                overridePendingTransition(0, 0);
            }
        });
        findViewById(R.id.btn_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMenu();
            }
        });

        mFragments = new ArrayList<>();
        for (int i = 0; i < TAB_TITLES.length; i++) {
            // Each listener captures its own tab index.
            final int listIndex = i;
            // The category id is fixed when the fragment is created. Later picks reach the tabs
            // only through reloads.
            GoodsFragment fragment = GoodsFragment.newInstance(mSelectedCategory.getCategoryId(), listIndex);
            fragment.setListener(new GoodsFragment.GoodsFragmentListener() {
                @Override
                public void outGoods(Goods goods) {
                    mPresenter.outGoods(goods);
                }

                @Override
                public void putawayGoods(Goods goods) {
                    mPresenter.putawayGoods(goods);
                }

                @Override
                public void deleteGoods(Goods goods) {
                    mPresenter.deleteGoods(goods);
                }

                @Override
                public void loadMoreGoodsList() {
                    // mSelectedCategory is read at call time, so paging and reloads follow the
                    // latest category pick.
                    mPresenter.loadMoreGoodsList(mSelectedCategory.getCategoryId(), listIndex);
                }

                @Override
                public void reloadGoodsList() {
                    mPresenter.reloadGoodsList(mSelectedCategory.getCategoryId(), listIndex);
                }
            });
            mFragments.add(fragment);
        }

        mTabBar.loadTitles(TAB_TITLES);
        mTabBar.setListener(new ScrollTabBar.ScrollTabBarListener() {
            @Override
            public void onSelectIndex(int index) {
                // false switches to the tab without smooth scrolling.
                mViewPager.setCurrentItem(index, false);
            }
        });
        // The adapter hands out the fragment instances built above instead of creating new ones.
        mViewPager.setAdapter(new PagerAdapter(this));
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                mTabBar.setSelectedIndex(position);
            }
        });
    }

    /**
     * Category popup below the search bar; a pick reloads every tab.
     */
    private void showMenu() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.view_goods_picker_category, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view);
        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        GoodsCategoryAdapter adapter = new GoodsCategoryAdapter(this, mCategories, mSelectedCategory);
        adapter.setListener(new GoodsCategoryAdapter.GoodsCategoryAdapterListener() {
            @Override
            public void onClick(int index) {
                // The index points into mCategories, the same list the adapter shows.
                mSelectedCategory = mCategories.get(index);
                reloadAllGoodsList();
                popupWindow.dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set so that outside touches dismiss the popup on older
        // platforms.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mMenuBackgroundView.setVisibility(View.GONE);
            }
        });
        popupWindow.showAsDropDown(findViewById(R.id.search_bar));
        // The dim background appears with the popup. The dismiss listener hides it again, whatever
        // closed the popup.
        mMenuBackgroundView.setVisibility(View.VISIBLE);
    }

    private void registerReceiver() {
        // The receiver gets this activity so that goods broadcasts can act on the screen.
        mReceiver = new GoodsReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("CREATE_GOODS_BROADCAST");
        filter.addAction("EDIT_GOODS_BROADCAST");
        filter.addAction("DELETE_GOODS_BROADCAST");
        filter.addAction("HANDLE_GOODS_STATUS_BROADCAST");
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, filter);
    }

    @Override
    public void reloadAllGoodsList() {
        // Every tab is reloaded with the current category.
        for (int i = 0; i < mFragments.size(); i++) {
            mPresenter.reloadGoodsList(mSelectedCategory.getCategoryId(), i);
        }
    }

    @Override
    public void onGetGoodsList(List<Goods> goodsList, int listIndex, int page, int count) {
        // listIndex comes back from the presenter and must be a tab index from 0 to 2.
        mFragments.get(listIndex).loadGoodsList(goodsList, page, count);
    }

    @Override
    public void onGetGoodsListFailure(int listIndex, int code, String message) {
        // A failure shows a toast and also lets the tab end its loading state.
        showToast(message, Toast.LENGTH_SHORT);
        mFragments.get(listIndex).loadGoodsListFailure(code, message);
    }

    @Override
    public void onPutawayGoods(Goods goods) {
        showToast("已上架", Toast.LENGTH_SHORT);
    }

    @Override
    public void onOutGoods(Goods goods) {
        showToast("已下架", Toast.LENGTH_SHORT);
    }

    @Override
    public void onHandleGoodsStatusFailure(int code, String message) {
        showToast(message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onDeleteGoodsSuccess(Goods goods) {
        showToast("删除成功", Toast.LENGTH_SHORT);
    }

    @Override
    public void onDeleteGoodsFailure(int code, String message) {
        showToast(message, Toast.LENGTH_SHORT);
    }

    private class PagerAdapter extends FragmentStateAdapter {

        public PagerAdapter(@NonNull FragmentActivity fragmentActivity) {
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
