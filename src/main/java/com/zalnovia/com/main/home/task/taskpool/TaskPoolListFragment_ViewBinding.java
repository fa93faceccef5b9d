/*
 * Binds the fragment's refresh layout field to the view with id refresh_layout, and clears that
 * field on unbind.
 */
package com.zalnovia.com.main.home.task.taskpool;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.common.widget.loadmore.RefreshLayout;

public class TaskPoolListFragment_ViewBinding implements Unbinder {
  private TaskPoolListFragment target;

  @UiThread
  public TaskPoolListFragment_ViewBinding(TaskPoolListFragment target, View source) {
    this.target = target;

    // Throws if the layout has no refresh_layout view of type RefreshLayout, so a missing view
    // fails at bind time rather than later.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    TaskPoolListFragment target = this.target;
    // Unbinding twice fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
  }
}
