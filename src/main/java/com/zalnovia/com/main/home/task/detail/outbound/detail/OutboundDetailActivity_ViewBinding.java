/*
 * Binds the activity's recycler view to its layout view and clears that reference again on unbind,
 * on top of the parent class's bindings.
 */
package com.zalnovia.com.main.home.task.detail.outbound.detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;

public class OutboundDetailActivity_ViewBinding extends NavigationBackActivity_ViewBinding {
  private OutboundDetailActivity target;

  public OutboundDetailActivity_ViewBinding(OutboundDetailActivity target) {
    // Uses the window's decor view as the root to search when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  public OutboundDetailActivity_ViewBinding(OutboundDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OutboundDetailActivity target = this.target;
    // A second unbind fails fast, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
