/*
 * Connects BindDeviceSearchActivity to its layout. et_search and refresh_layout are required and
 * cast to their types, and btn_cancel gets a debounced listener that calls cancel. Unlike the bind
 * screen's binding it has no base class, so unbind clears only what is set here and may run once.
 */
package com.zalnovia.com.main.home.device.binddevice;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.common.widget.loadmore.RefreshLayout;

public class BindDeviceSearchActivity_ViewBinding implements Unbinder {

    private BindDeviceSearchActivity target;

    private View cancelButtonView;

    public BindDeviceSearchActivity_ViewBinding(BindDeviceSearchActivity target) {
        // With no root given, views are looked up under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public BindDeviceSearchActivity_ViewBinding(final BindDeviceSearchActivity target, View source) {
        this.target = target;

        target.mSearchText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchText'",
                EditText.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'",
                RefreshLayout.class);

        View view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'cancel'");
        cancelButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.cancel();
            }
        });
    }

    @Override
    public void unbind() {
        BindDeviceSearchActivity target = this.target;
        // Throws on a second call, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSearchText = null;
        target.mRefreshLayout = null;

        // Detaching the listener drops the view's reference back to the activity.
        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
    }
}
