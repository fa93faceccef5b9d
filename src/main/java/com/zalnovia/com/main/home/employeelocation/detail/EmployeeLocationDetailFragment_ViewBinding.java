/*
 * Binds the fragment's refresh layout field to its view inside the inflated layout and clears it
 * on unbind.
 */
package com.zalnovia.com.main.home.employeelocation.detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.common.widget.loadmore.RefreshLayout;

public class EmployeeLocationDetailFragment_ViewBinding implements Unbinder {
    private EmployeeLocationDetailFragment target;

    @UiThread
    public EmployeeLocationDetailFragment_ViewBinding(EmployeeLocationDetailFragment target, View source) {
        this.target = target;

        // The lookup throws if refresh_layout is missing from the source view.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EmployeeLocationDetailFragment target = this.target;
        // The first unbind nulls target, so a second call detects this and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
    }
}
