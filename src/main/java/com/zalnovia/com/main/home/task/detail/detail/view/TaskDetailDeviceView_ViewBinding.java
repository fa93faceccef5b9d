/*
 * ButterKnife binding for the device view. It assigns the title, content text and list fields from
 * the inflated layout by id and clears them again on unbind. A missing id makes the constructor
 * throw.
 */
package com.zalnovia.com.main.home.task.detail.detail.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnovia.com.R;

public class TaskDetailDeviceView_ViewBinding implements Unbinder {
  private TaskDetailDeviceView target;

  @UiThread
  public TaskDetailDeviceView_ViewBinding(TaskDetailDeviceView target) {
    // Searches the view's own hierarchy for the children.
    this(target, target);
  }

  @UiThread
  public TaskDetailDeviceView_ViewBinding(TaskDetailDeviceView target, View source) {
    this.target = target;

    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleText'", TextView.class);
    target.mContentText = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContentText'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskDetailDeviceView target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mContentText = null;
    target.mRecyclerView = null;
  }
}
