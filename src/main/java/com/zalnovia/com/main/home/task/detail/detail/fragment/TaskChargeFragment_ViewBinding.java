/*
 * Binds the fragment's RecyclerView field to the view with id recycler_view in the inflated
 * layout, and clears the field again on unbind.
 */
package com.zalnovia.com.main.home.task.detail.detail.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnovia.com.R;

public class TaskChargeFragment_ViewBinding implements Unbinder {
  private TaskChargeFragment target;

  @UiThread
  public TaskChargeFragment_ViewBinding(TaskChargeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or is of another type, so binding fails
    // at once rather than leaving the field null.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskChargeFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
