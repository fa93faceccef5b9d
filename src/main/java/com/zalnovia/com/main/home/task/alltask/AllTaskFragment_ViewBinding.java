/*
 * Connects the refresh layout field of AllTaskFragment to its view by id when the fragment view is
 * bound, and clears it again on unbind.
 */
package com.zalnovia.com.main.home.task.alltask;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.common.widget.loadmore.RefreshLayout;

public class AllTaskFragment_ViewBinding implements Unbinder {
  private AllTaskFragment target;

  @UiThread
  public AllTaskFragment_ViewBinding(AllTaskFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id, or if that view is not a RefreshLayout.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllTaskFragment target = this.target;
    // A second unbind throws, because the target is set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
  }
}
