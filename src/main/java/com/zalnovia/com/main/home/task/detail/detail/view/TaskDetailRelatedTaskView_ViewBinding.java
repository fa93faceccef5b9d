/*
 * Binds a related-task section view's title, fallback text and list fields by id from its layout,
 * and nulls them in unbind. The list is looked up under rv_file. A missing id or wrong view type
 * throws a message naming the field. unbind works only once.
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

public class TaskDetailRelatedTaskView_ViewBinding implements Unbinder {
  private TaskDetailRelatedTaskView target;

  @UiThread
  public TaskDetailRelatedTaskView_ViewBinding(TaskDetailRelatedTaskView target) {
    // The target view doubles as the lookup root.
    this(target, target);
  }

  @UiThread
  public TaskDetailRelatedTaskView_ViewBinding(TaskDetailRelatedTaskView target, View source) {
    this.target = target;

    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleText'", TextView.class);
    target.mContentText = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContentText'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_file, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskDetailRelatedTaskView target = this.target;
    // A null target shows the bindings were already cleared, so a repeat unbind throws before
    // touching the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mContentText = null;
    target.mRecyclerView = null;
  }
}
