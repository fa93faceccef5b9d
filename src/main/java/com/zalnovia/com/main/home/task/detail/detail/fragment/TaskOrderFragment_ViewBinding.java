/*
 * Binds the fragment's recycler view from its root view on construction, and on unbind clears both
 * that field and its own target reference.
 */
package com.zalnovia.com.main.home.task.detail.detail.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnovia.com.R;

public class TaskOrderFragment_ViewBinding implements Unbinder {
  private TaskOrderFragment target;

  public TaskOrderFragment_ViewBinding(TaskOrderFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TaskOrderFragment target = this.target;
    // A second unbind call finds the target already cleared and fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
