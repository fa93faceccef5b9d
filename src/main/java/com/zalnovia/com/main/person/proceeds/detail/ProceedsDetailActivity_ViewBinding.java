/*
 * Binds the RecyclerView of ProceedsDetailActivity by id and releases it on unbind, on top of the
 * base activity's bindings.
 */
package com.zalnovia.com.main.person.proceeds.detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;

public class ProceedsDetailActivity_ViewBinding extends NavigationBackActivity_ViewBinding {
  private ProceedsDetailActivity target;

  public ProceedsDetailActivity_ViewBinding(ProceedsDetailActivity target) {
    // Without an explicit source view, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ProceedsDetailActivity_ViewBinding(ProceedsDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if rv_detail is missing or is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_detail, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProceedsDetailActivity target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
