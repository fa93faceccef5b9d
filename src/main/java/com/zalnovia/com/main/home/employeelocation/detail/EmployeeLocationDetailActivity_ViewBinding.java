/*
 * Binds the detail activity's pager, tab bar and right toolbar button to their views, on top of
 * the bindings its base class makes, and undoes them in unbind. A click on the button runs
 * switchMap through a debouncing listener.
 */
package com.zalnovia.com.main.home.employeelocation.detail;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;
import com.zalnovia.com.common.widget.numbertabbar.NumberTabBar;

public class EmployeeLocationDetailActivity_ViewBinding extends NavigationBackActivity_ViewBinding {
    private EmployeeLocationDetailActivity target;

    private View imgBtnRightView;

    @UiThread
    public EmployeeLocationDetailActivity_ViewBinding(EmployeeLocationDetailActivity target) {
        // With no explicit root, views are looked up under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EmployeeLocationDetailActivity_ViewBinding(final EmployeeLocationDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager2.class);
        target.mTabBar = Utils.findRequiredViewAsType(source, R.id.tab_bar, "field 'mTabBar'", NumberTabBar.class);
        // The lookup throws if the layout has no img_btn_right view, so the layout must contain
        // it.
        View view = Utils.findRequiredView(source, R.id.img_btn_right, "method 'switchMap'");
        // Kept so that unbind can remove the click listener.
        imgBtnRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.switchMap();
            }
        });

    }

    @Override
    public void unbind() {
        EmployeeLocationDetailActivity target = this.target;
        // A second unbind throws instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mTabBar = null;

        // The subclass releases its own views first; super.unbind then clears the base class
        // bindings.
        imgBtnRightView.setOnClickListener(null);
        imgBtnRightView = null;

        super.unbind();
    }
}
