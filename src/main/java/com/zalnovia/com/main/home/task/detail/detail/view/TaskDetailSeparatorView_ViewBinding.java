/*
 * Binds a separator view's single title field by id and clears it in unbind. A missing or wrongly
 * typed view throws a message naming the field. unbind may run only once; a repeat call throws.
 */
package com.zalnovia.com.main.home.task.detail.detail.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnovia.com.R;

public class TaskDetailSeparatorView_ViewBinding implements Unbinder {
  private TaskDetailSeparatorView target;

  @UiThread
  public TaskDetailSeparatorView_ViewBinding(TaskDetailSeparatorView target) {
    // The target view is its own lookup root.
    this(target, target);
  }

  @UiThread
  public TaskDetailSeparatorView_ViewBinding(TaskDetailSeparatorView target, View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskDetailSeparatorView target = this.target;
    // A null target marks bindings already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
  }
}
