/*
 * Looks up the four views of StockDetailActivity by id and assigns them to its fields, adding to
 * the bindings the base navigation activity provides. unbind nulls those fields again.
 */
package com.zalnovia.com.main.home.stock.list.detail;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;
import com.zalnovia.com.main.home.stock.list.detail.view.StockDetailHeaderView;

public class StockDetailActivity_ViewBinding extends NavigationBackActivity_ViewBinding {

    private StockDetailActivity target;

    @UiThread
    public StockDetailActivity_ViewBinding(StockDetailActivity target) {
        // With no explicit source, the window's decor view is the root searched for the ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StockDetailActivity_ViewBinding(StockDetailActivity target, View source) {
        // The base bindings are set first, then this screen's own views.
        super(target, source);
        this.target = target;
        // findRequiredViewAsType throws when the id is absent or the view has another type, and
        // the quoted field name goes into that error message.
        target.mViewPager = Utils.findRequiredViewAsType(
                source, R.id.view_pager, "field 'mViewPager'", ViewPager2.class);
        target.mTabLayout = Utils.findRequiredViewAsType(
                source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
        target.mHeaderView = Utils.findRequiredViewAsType(
                source, R.id.header_view, "field 'mHeaderView'",
                StockDetailHeaderView.class);
        target.mLoadingView = Utils.findRequiredViewAsType(
                source, R.id.loading_view, "field 'mLoadingView'",
                ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        StockDetailActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target reference and this screen's fields are cleared before the base class clears
        // its own.
        this.target = null;
        target.mViewPager = null;
        target.mTabLayout = null;
        target.mHeaderView = null;
        target.mLoadingView = null;
        super.unbind();
    }
}
