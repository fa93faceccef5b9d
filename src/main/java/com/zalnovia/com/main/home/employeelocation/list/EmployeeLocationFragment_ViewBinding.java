/*
 * Connects the fragment's refresh layout field to the view with id refresh_layout and clears that
 * field again on unbind; a second unbind throws IllegalStateException.
 */
package com.zalnovia.com.main.home.employeelocation.list;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.common.widget.loadmore.RefreshLayout;

public class EmployeeLocationFragment_ViewBinding implements Unbinder {
  private EmployeeLocationFragment target;

  public EmployeeLocationFragment_ViewBinding(EmployeeLocationFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks that view or the view is not a RefreshLayout.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    EmployeeLocationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
  }
}
