/*
 * Binds the stock list screen's views and click handlers by id and undoes both on unbind. Every
 * lookup is required, so a layout missing any id fails when binding runs. The four clickable views
 * are kept so unbind can remove their listeners, and a second unbind throws.
 */
package com.zalnovia.com.main.home.stock.list.list;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.common.widget.icontabbar.IconTabBar;
import com.zalnovia.com.common.widget.loadmore.RefreshLayout;

public class StockListActivity_ViewBinding implements Unbinder {
	private StockListActivity target;
	private View view7f0900e2;
	private View view7f09007e;
	private View view7f09030a;
	private View view7f0900b4;

	public StockListActivity_ViewBinding(StockListActivity activity) {
		// Searching the window's decor view covers the whole activity layout.
		this(activity, activity.getWindow().getDecorView());
	}

	public StockListActivity_ViewBinding(final StockListActivity target, View source) {
		this.target = target;

		target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
		View view;
		// btn_title is both a bound field and a click target, so it is looked up once and then
		// cast.
		view = Utils.findRequiredView(source, R.id.btn_title, "field 'mTitleButton' and method 'showTitleMenu'");
		target.mTitleButton = Utils.castView(view, R.id.btn_title, "field 'mTitleButton'", Button.class);
		view7f0900e2 = view;
		// DebouncingOnClickListener ignores repeated clicks in quick succession, so a fast double
		// tap runs showTitleMenu once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.showTitleMenu();
			}
		});
		target.mTabBar = Utils.findRequiredViewAsType(source, R.id.tab_bar, "field 'mTabBar'", IconTabBar.class);
		// The background view is only shown and hidden, so it stays a plain View.
		target.mMenuBackgroundView = Utils.findRequiredView(source, R.id.view_menu_background, "field 'mMenuBackgroundView'");
		view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
		view7f09007e = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.back();
			}
		});
		view = Utils.findRequiredView(source, R.id.search_bar, "method 'search'");
		view7f09030a = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.search();
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_menu, "method 'showMenu'");
		view7f0900b4 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.showMenu();
			}
		});
	}

	@Override
	public void unbind() {
		StockListActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRefreshLayout = null;
		target.mTitleButton = null;
		target.mTabBar = null;
		target.mMenuBackgroundView = null;

		// Listeners are removed so the views no longer call back into the activity after unbind.
		view7f0900e2.setOnClickListener(null);
		view7f0900e2 = null;
		view7f09007e.setOnClickListener(null);
		view7f09007e = null;
		view7f09030a.setOnClickListener(null);
		view7f09030a = null;
		view7f0900b4.setOnClickListener(null);
		view7f0900b4 = null;
	}
}
