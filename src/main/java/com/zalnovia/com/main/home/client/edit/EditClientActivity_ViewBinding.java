/*
 * Binds EditClientActivity's RecyclerView by id after the base navigation bindings, and clears it
 * again on unbind.
 */
package com.zalnovia.com.main.home.client.edit;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;

public class EditClientActivity_ViewBinding extends NavigationBackActivity_ViewBinding {
  private EditClientActivity target;

  @UiThread
  public EditClientActivity_ViewBinding(EditClientActivity target) {
    // The window's decor view is used as the root for finding views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditClientActivity_ViewBinding(EditClientActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no RecyclerView with this id.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EditClientActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This class's field is cleared before the superclass unbinds its own.
    target.mRecyclerView = null;

    super.unbind();
  }
}
