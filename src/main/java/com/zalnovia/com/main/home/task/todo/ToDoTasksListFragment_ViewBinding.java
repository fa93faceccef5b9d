/*
 * Binds the list fragment's RefreshLayout field from its inflated view and clears the field on
 * unbind. A second unbind throws IllegalStateException, because the target reference is nulled on
 * the first.
 */
package com.zalnovia.com.main.home.task.todo;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.common.widget.loadmore.RefreshLayout;

public class ToDoTasksListFragment_ViewBinding implements Unbinder {
  private ToDoTasksListFragment target;

  @UiThread
  public ToDoTasksListFragment_ViewBinding(ToDoTasksListFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a RefreshLayout, so the field is set whenever
    // binding succeeds.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    ToDoTasksListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
  }
}
