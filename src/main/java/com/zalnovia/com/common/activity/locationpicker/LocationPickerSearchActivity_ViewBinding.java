/*
 * Binds the location search activity's views. The two-argument constructor finds the search field
 * and the refresh layout in the given root view and stores them on the activity, then sends
 * debounced clicks on the cancel button to target.cancel(). The one-argument constructor uses the
 * activity window's decor view as that root. unbind clears these references and the listener, and
 * can run only once per binding.
 */
package com.zalnovia.com.common.activity.locationpicker;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.common.widget.loadmore.RefreshLayout;

public class LocationPickerSearchActivity_ViewBinding implements Unbinder {
    private LocationPickerSearchActivity target;

    private View btnCancel;

    public LocationPickerSearchActivity_ViewBinding(LocationPickerSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LocationPickerSearchActivity_ViewBinding(final LocationPickerSearchActivity target, View source) {
        this.target = target;

        target.mSearchText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchText'", EditText.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);

        btnCancel = Utils.findRequiredView(source, R.id.btn_cancel, "method 'cancel'");
        btnCancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancel();
            }
        });
    }

    @Override
    public void unbind() {
        LocationPickerSearchActivity target = this.target;
        // A second unbind finds target already cleared and throws instead of quietly doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSearchText = null;
        target.mRefreshLayout = null;

        btnCancel.setOnClickListener(null);
        btnCancel = null;
    }
}
