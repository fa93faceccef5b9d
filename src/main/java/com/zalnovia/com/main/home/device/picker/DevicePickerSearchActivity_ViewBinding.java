package com.zalnovia.com.main.home.device.picker;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.common.widget.loadmore.RefreshLayout;

/**
 * Binds the search field, the refresh layout and the confirm click for DevicePickerSearchActivity.
 */
public class DevicePickerSearchActivity_ViewBinding implements Unbinder {

    private DevicePickerSearchActivity target;

    private View confirmButtonView;

    /**
     * The one-argument form binds against the window's decor view, so the activity's content view
     * must already be set.
     */
    public DevicePickerSearchActivity_ViewBinding(DevicePickerSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DevicePickerSearchActivity_ViewBinding(final DevicePickerSearchActivity target, View source) {
        this.target = target;

        target.mSearchText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchText'",
                EditText.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'",
                RefreshLayout.class);

        // The view is kept so that unbind can remove its listener; the debouncing listener drops
        // rapid repeat taps.
        View view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'confirm'");
        confirmButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.confirm();
            }
        });
    }

    @Override
    public void unbind() {
        // Bindings can be cleared only once; a second call finds target null and throws.
        DevicePickerSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSearchText = null;
        target.mRefreshLayout = null;

        // Clearing the listener drops the anonymous class's reference to the activity.
        confirmButtonView.setOnClickListener(null);
        confirmButtonView = null;
    }
}
