/*
 * Binds ReminderDetailTaskFragment's mRecyclerView to the view with id recycler_view under a given
 * root, and unbind clears it again.
 */
package com.zalnovia.com.main.home.reminder.detail.detail.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnovia.com.R;

public class ReminderDetailTaskFragment_ViewBinding implements Unbinder {
  private ReminderDetailTaskFragment target;

  public ReminderDetailTaskFragment_ViewBinding(ReminderDetailTaskFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or that view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReminderDetailTaskFragment target = this.target;
    // A second unbind throws, because the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
