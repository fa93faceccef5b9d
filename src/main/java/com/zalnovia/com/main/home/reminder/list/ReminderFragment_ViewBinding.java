/*
 * Links ReminderFragment.mRefreshLayout to the view with id refresh_layout, failing if that view
 * is missing or of another type, and clears the field on unbind.
 */
package com.zalnovia.com.main.home.reminder.list;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.common.widget.loadmore.RefreshLayout;

public class ReminderFragment_ViewBinding implements Unbinder {
  private ReminderFragment target;

  public ReminderFragment_ViewBinding(ReminderFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    ReminderFragment target = this.target;
    // The target is set to null before the field is cleared, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
  }
}
