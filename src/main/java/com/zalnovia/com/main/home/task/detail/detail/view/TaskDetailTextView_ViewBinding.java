/*
 * Binds a text row's title and content fields by id and clears them in unbind. A missing or
 * wrongly typed view throws a message naming the field. unbind may run only once.
 */
package com.zalnovia.com.main.home.task.detail.detail.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnovia.com.R;

public class TaskDetailTextView_ViewBinding implements Unbinder {
  private TaskDetailTextView target;

  @UiThread
  public TaskDetailTextView_ViewBinding(TaskDetailTextView target) {
    // The target view serves as the lookup root.
    this(target, target);
  }

  @UiThread
  public TaskDetailTextView_ViewBinding(TaskDetailTextView target, View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskDetailTextView target = this.target;
    // A null target means the bindings were already released, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.contentText = null;
  }
}
