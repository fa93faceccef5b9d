/*
 * Wires AllTaskActivity's views and click handlers. The constructor looks up the pager, tab bar,
 * dimming background and three clickable views, then sets debounced listeners that call search,
 * showMenu and showSortMenu. unbind reverses all of it before the parent binding's own cleanup.
 */
package com.zalnovia.com.main.home.task.alltask;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;
import com.zalnovia.com.common.widget.ScrollTabBar;

public class AllTaskActivity_ViewBinding extends NavigationBackActivity_ViewBinding {
    private AllTaskActivity target;

    private View searchBarView;
    private View btnMenuView;
    private View imgBtnRightView;

    public AllTaskActivity_ViewBinding(AllTaskActivity target) {
        // With only the activity given, its window's decor view is the root searched for every id.
        this(target, target.getWindow().getDecorView());
    }

    public AllTaskActivity_ViewBinding(final AllTaskActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each required lookup throws if the id is absent from the layout or, for typed lookups,
        // if the view is of another type.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager2.class);
        target.mTabBar = Utils.findRequiredViewAsType(source, R.id.tab_bar, "field 'mTabBar'", ScrollTabBar.class);
        target.mMenuBackgroundView = Utils.findRequiredView(source, R.id.view_menu_background, "field 'mMenuBackgroundView'");

        searchBarView = Utils.findRequiredView(source, R.id.search_bar, "method 'search'");
        // Debouncing drops further clicks that arrive while a previous click is still being
        // handled.
        searchBarView.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0) {
                target.search();
            }
        });
        btnMenuView = Utils.findRequiredView(source, R.id.btn_menu, "method 'showMenu'");
        btnMenuView.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0) {
                target.showMenu();
            }
        });
        imgBtnRightView = Utils.findRequiredView(source, R.id.img_btn_right, "method 'showSortMenu'");
        imgBtnRightView.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0) {
                target.showSortMenu();
            }
        });
    }

    @Override
    public void unbind() {
        AllTaskActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mTabBar = null;
        target.mMenuBackgroundView = null;

        // Listeners are removed so the views no longer call into the activity.
        searchBarView.setOnClickListener(null);
        searchBarView = null;
        btnMenuView.setOnClickListener(null);
        btnMenuView = null;
        imgBtnRightView.setOnClickListener(null);
        imgBtnRightView = null;

        super.unbind();
    }
}
