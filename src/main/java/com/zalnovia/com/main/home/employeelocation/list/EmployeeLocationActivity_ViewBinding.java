/*
 * Binds the activity's pager, tab bar, map view and menu overlay from the layout, and attaches
 * debouncing click listeners that call switchMap, search and showMenu. unbind reverses this by
 * clearing the fields and listeners, then calls the parent's unbind.
 */
package com.zalnovia.com.main.home.employeelocation.list;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.huawei.hms.maps.MapView;
import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;
import com.zalnovia.com.common.widget.numbertabbar.NumberTabBar;

public class EmployeeLocationActivity_ViewBinding extends NavigationBackActivity_ViewBinding {
    private EmployeeLocationActivity target;

    /**
     * Each clicked view is stored, so unbind can remove its listener.
     */
    private View view7f0901ab;

    private View view7f09030a;

    private View view7f0900b4;

    public EmployeeLocationActivity_ViewBinding(EmployeeLocationActivity target) {
        // Uses the window's decor view as the root for all view lookups.
        this(target, target.getWindow().getDecorView());
    }

    public EmployeeLocationActivity_ViewBinding(final EmployeeLocationActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView fails when the id is missing from the layout, and the quoted text names
        // the field or method for that error.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager2.class);
        target.mTabBar = Utils.findRequiredViewAsType(source, R.id.tab_bar, "field 'mTabBar'", NumberTabBar.class);
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
        target.mMenuBackgroundView = Utils.findRequiredView(source, R.id.view_menu_background, "field 'mMenuBackgroundView'");
        view = Utils.findRequiredView(source, R.id.img_btn_right, "method 'switchMap'");
        view7f0901ab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.switchMap();
            }
        });
        view = Utils.findRequiredView(source, R.id.search_bar, "method 'search'");
        view7f09030a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.search();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_menu, "method 'showMenu'");
        view7f0900b4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.showMenu();
            }
        });
    }

    @Override
    public void unbind() {
        EmployeeLocationActivity target = this.target;
        // A second unbind throws, because the target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mTabBar = null;
        target.mMapView = null;
        target.mMenuBackgroundView = null;

        view7f0901ab.setOnClickListener(null);
        view7f0901ab = null;
        view7f09030a.setOnClickListener(null);
        view7f09030a = null;
        view7f0900b4.setOnClickListener(null);
        view7f0900b4 = null;

        // The parent's bindings are cleared after this class's own bindings.
        super.unbind();
    }
}
