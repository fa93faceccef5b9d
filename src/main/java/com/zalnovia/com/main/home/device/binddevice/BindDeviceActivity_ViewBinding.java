/*
 * Wires BindDeviceActivity's views and clicks. The base binding runs first. Then refresh_layout is
 * looked up as a required RefreshLayout, and search_bar and btn_right get debounced listeners that
 * call search and confirm. unbind undoes all of this and may run only once.
 */
package com.zalnovia.com.main.home.device.binddevice;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;
import com.zalnovia.com.common.widget.loadmore.RefreshLayout;

public class BindDeviceActivity_ViewBinding extends NavigationBackActivity_ViewBinding {

    /**
     * Cleared by unbind; null here means the bindings were already released.
     */
    private BindDeviceActivity target;

    private View searchBarView;
    private View btnRightView;

    public BindDeviceActivity_ViewBinding(BindDeviceActivity target) {
        // With no root given, views are looked up under the window's decor view, so the activity's
        // layout must already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public BindDeviceActivity_ViewBinding(final BindDeviceActivity target, View source) {
        // The inherited views are bound before this class's own.
        super(target, source);
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'",
                RefreshLayout.class);

        View view = Utils.findRequiredView(source, R.id.search_bar, "method 'search'");
        searchBarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.search();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_right, "method 'confirm'");
        btnRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.confirm();
            }
        });
    }

    @Override
    public void unbind() {
        BindDeviceActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;

        // Removing the listeners drops the views' references back to the activity.
        searchBarView.setOnClickListener(null);
        searchBarView = null;
        btnRightView.setOnClickListener(null);
        btnRightView = null;

        // Base bindings are released last, the reverse of the constructor's order.
        super.unbind();
    }
}
