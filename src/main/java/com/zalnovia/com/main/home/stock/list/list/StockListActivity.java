/*
 * Screen that lists goods stock with paging, filtered by a storehouse and a top-level goods
 * category. At creation the presenter supplies the storehouses, the first storehouse and a
 * catch-all category are selected, and the first page is requested. Pull-to-refresh, load-more and
 * both pop-up pickers all call the presenter with the current category id and storehouse id. The
 * presenter reports back through onGetGoodsList or onGetGoodsListFailure, which update the
 * adapter, refresh layout and tab bar on the UI thread.
 */
package com.zalnovia.com.main.home.stock.list.list;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.BaseActivity;
import com.zalnovia.com.common.bean.Storehouse;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.common.widget.icontabbar.IconTabBar;
import com.zalnovia.com.common.widget.loadmore.RefreshLayout;
import com.zalnovia.com.main.home.goods.list.bean.GoodsCategory;
import com.zalnovia.com.main.home.goods.picker.GoodsCategoryAdapter;
import com.zalnovia.com.main.home.stock.list.detail.StockDetailActivity;
import com.zalnovia.com.main.home.stock.list.list.presenter.IStockListPresenter;
import com.zalnovia.com.main.home.stock.list.list.presenter.StockListPresenter;
import com.zalnovia.com.main.home.stock.list.list.view.IStockListView;
import com.zalnovia.com.main.home.stock.list.search.StockListSearchActivity;
import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;

import java.util.ArrayList;
import java.util.List;

public class StockListActivity extends BaseActivity implements IStockListView {

	@BindView(R.id.refresh_layout) RefreshLayout mRefreshLayout;
	@BindView(R.id.btn_title) Button mTitleButton;
	@BindView(R.id.tab_bar) IconTabBar mTabBar;
	@BindView(R.id.view_menu_background) View mMenuBackgroundView;

	IStockListPresenter mPresenter;
	/**
	 * Backing list handed to the adapter. It is cleared and refilled but never reassigned, so the
	 * adapter keeps seeing the current data.
	 */
	List<Goods> mGoodsList;
	/**
	 * The first entry is always the catch-all category built in initCategory, followed by the
	 * categories without a parent id.
	 */
	List<GoodsCategory> mCategories;
	GoodsCategory mSelectedCategory;
	List<Storehouse> mStorehouses;
	Storehouse mSelectedStorehouse;
	StockListAdapter mAdapter;
	/** Finished flag of the last successful load, passed back to the refresh layout on failure. */
	boolean mLastFinished;

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_stock_list;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
		
		// initData must run first, because it creates the list, presenter and selections that
		// initView hands to the adapter and listeners.
		initData();
		initView();
	}

	private void initData() {
		mGoodsList = new ArrayList<>();
		mPresenter = new StockListPresenter(this);
		mStorehouses = mPresenter.loadStorehouses();
		// Requires at least one storehouse, since an empty list makes get(0) throw; the first
		// storehouse is the starting selection.
		mSelectedStorehouse = mStorehouses.get(0);
		initCategory();
	}
	
	private void initCategory() {
		mCategories = new ArrayList<>();
		GoodsCategory goodsCategory = new GoodsCategory();
		goodsCategory.setTitle("全部分类");
		mCategories.add(goodsCategory);

		List<GoodsCategory> tempList = DataHandler.getInstance().getTeamDataHandler().getGoodsCategories();
		for (int i = 0; i < tempList.size(); i++) {
			GoodsCategory category = tempList.get(i);
			// Only categories with an empty or null parent id are offered, so sub-categories never
			// appear in the menu.
			if (TextUtils.isEmpty(category.getParentId())) {
				mCategories.add(category);
			}
		}

		mSelectedCategory = mCategories.get(0);
		// Requests the first page with the catch-all category and the first storehouse.
		mPresenter.reloadGoodsList(mSelectedCategory.getCategoryId(), mSelectedStorehouse.getStorehouseId());
	}
	
	private void initView() {
		mTabBar.hideIndicatorLine();

		mAdapter = new StockListAdapter(mGoodsList);
		// The adapter starts in the loading state with a load-more footer; onGetGoodsList or the
		// failure handler switches loading off.
		mAdapter.setFootLayoutId(R.layout.view_load_more);
		mAdapter.setLoading(true);
		mAdapter.setListener(new StockListAdapter.StockListAdapterListener() {
			@Override
			public void onClick(int position) {
				StockListActivity.this.onClick(position);
			}
		});
		mRefreshLayout.setAdapter(mAdapter);
		mRefreshLayout.setListener(new RefreshLayout.RefreshLayoutListener() {
			@Override
			public void refresh() {
				// Both refresh and load-more read the selections at call time, so they follow any
				// change made in the pickers.
				mPresenter.reloadGoodsList(mSelectedCategory.getCategoryId(), mSelectedStorehouse.getStorehouseId());
			}

			@Override
			public void loadMore() {
				mPresenter.loadMoreGoodsList(mSelectedCategory.getCategoryId(), mSelectedStorehouse.getStorehouseId());
			}
		});
	}
	
	private void onClick(int position) {
		// The position comes from the adapter and indexes mGoodsList directly, so both must hold
		// the same items.
		Goods goods = mGoodsList.get(position);
		Intent intent = new Intent(this, StockDetailActivity.class);
		// Goods travels as an Intent extra under INTENT_KEY_GOODS, so it must be Serializable or
		// Parcelable.
		intent.putExtra("INTENT_KEY_GOODS", goods);
		startActivity(intent);
	}

	@OnClick(R.id.btn_back) void back() {
		finish();
	}

	@OnClick(R.id.btn_title) void showTitleMenu() {
		ViewGroup viewGroup = findViewById(R.id.tool_bar);
		View popupContent = LayoutInflater.from(this).inflate(R.layout.view_goods_picker_category, null);
		RecyclerView rv = popupContent.findViewById(R.id.recycler_view);

		// The final true makes the window focusable, so a tap outside it or the back key dismisses
		// it.
		PopupWindow popupWindow = new PopupWindow(popupContent, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		StorehouseAdapter adapter = new StorehouseAdapter(mStorehouses, mSelectedStorehouse);
		adapter.setListener(new StorehouseAdapter.StorehouseAdapterListener() {
			@Override
			public void onClick(int position) {
				// Picking a storehouse keeps the current category, reloads the list and shows the
				// storehouse name on the title button.
				mSelectedStorehouse = mStorehouses.get(position);
				mPresenter.reloadGoodsList(mSelectedCategory.getCategoryId(), mSelectedStorehouse.getStorehouseId());
				mTitleButton.setText(mSelectedStorehouse.getName());
				popupWindow.dismiss();
			}
		});
		rv.setAdapter(adapter);
		rv.setLayoutManager(new LinearLayoutManager(this));
		adapter.notifyDataSetChanged();
		
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.showAsDropDown(viewGroup);
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				mMenuBackgroundView.setVisibility(View.GONE);
			}
		});

		// The dim background shows while the pop-up is open and is hidden again by the dismiss
		// listener, however the pop-up closes.
		mMenuBackgroundView.setVisibility(View.VISIBLE);
	}

	@OnClick(R.id.search_bar) void search() {
		Intent intent = new Intent(this, StockListSearchActivity.class);
		startActivity(intent);
		overridePendingTransition(0, 0);
	}

	@OnClick(R.id.btn_menu) void showMenu() {
		ViewGroup viewGroup = findViewById(R.id.search_bar);
		View popupContent = LayoutInflater.from(this).inflate(R.layout.view_goods_picker_category, null);
		RecyclerView rv = popupContent.findViewById(R.id.recycler_view);

		PopupWindow popupWindow = new PopupWindow(popupContent, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		GoodsCategoryAdapter adapter = new GoodsCategoryAdapter(this, mCategories, mSelectedCategory);
		adapter.setListener(new GoodsCategoryAdapter.GoodsCategoryAdapterListener() {
			@Override
			public void onClick(int position) {
				// Picking a category keeps the current storehouse, and the title button is left
				// unchanged here.
				mSelectedCategory = mCategories.get(position);
				mPresenter.reloadGoodsList(mSelectedCategory.getCategoryId(), mSelectedStorehouse.getStorehouseId());
				popupWindow.dismiss();
			}
		});
		rv.setAdapter(adapter);
		rv.setLayoutManager(new LinearLayoutManager(this));
		adapter.notifyDataSetChanged();
		
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.showAsDropDown(viewGroup);
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				mMenuBackgroundView.setVisibility(View.GONE);
			}
		});

		mMenuBackgroundView.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void onGetGoodsList(final List<Goods> goodsList, final int page, final boolean finished, final double totalSale, final double totalCost) {
		// View work is posted with runOnUiThread, so it runs on the main thread whichever thread
		// the presenter calls from.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The list is replaced, not appended to, so goodsList must hold every item to
				// show, including those from earlier pages.
				mGoodsList.clear();
				mGoodsList.addAll(goodsList);
				mAdapter.setLoading(false);
				mAdapter.notifyDataSetChanged();
				mLastFinished = finished;
				mRefreshLayout.complete(page, finished);
				// The tab totals are cast to int, which truncates: a total sale of 1234.9 shows as
				// 1234.
				mTabBar.updateNumber(0, (int)totalSale);
				mTabBar.updateNumber(1, (int)totalCost);
			}
		});
	}

	@Override
	public void onGetGoodsListFailure(int errcode, String errmsg) {
		showToast(errmsg, Toast.LENGTH_SHORT);
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mAdapter.setLoading(false);
				mAdapter.notifyDataSetChanged();
				// Page 1 ends a pull-to-refresh as well as a load-more.
				mRefreshLayout.complete(1, mLastFinished);
			}
		});
	}
}
