/*
 * Binds the notice screen's RecyclerView field to its layout view and clears that field on unbind,
 * chaining to the parent binding for the inherited views.
 */
package com.zalnovia.com.main.message.notice.create;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;

public class CreateNoticeActivity_ViewBinding extends NavigationBackActivity_ViewBinding {
  private CreateNoticeActivity target;

  public CreateNoticeActivity_ViewBinding(CreateNoticeActivity target) {
    // Uses the window's decor view as the root to search for the bound view.
    this(target, target.getWindow().getDecorView());
  }

  public CreateNoticeActivity_ViewBinding(CreateNoticeActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if recycler_view is missing from the layout, instead of leaving the field null.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CreateNoticeActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
