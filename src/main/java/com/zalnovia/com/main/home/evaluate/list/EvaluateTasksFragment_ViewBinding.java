/*
 * Looks up the fragment's refresh layout in its inflated view and clears the field again on
 * unbind.
 */
package com.zalnovia.com.main.home.evaluate.list;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.common.widget.loadmore.RefreshLayout;

public class EvaluateTasksFragment_ViewBinding implements Unbinder {
  private EvaluateTasksFragment target;

  @UiThread
  public EvaluateTasksFragment_ViewBinding(EvaluateTasksFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateTasksFragment target = this.target;
    // A second unbind throws, because the target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
  }
}
