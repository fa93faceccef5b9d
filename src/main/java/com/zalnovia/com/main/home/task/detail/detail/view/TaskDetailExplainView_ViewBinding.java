/*
 * ButterKnife binding that fills the explain view's title and content fields from the layout by id
 * and nulls them on unbind. It throws if an id is missing or if unbind is called twice.
 */
package com.zalnovia.com.main.home.task.detail.detail.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnovia.com.R;

public class TaskDetailExplainView_ViewBinding implements Unbinder {
  private TaskDetailExplainView target;

  @UiThread
  public TaskDetailExplainView_ViewBinding(TaskDetailExplainView target) {
    // The view is both the binding target and the hierarchy searched.
    this(target, target);
  }

  @UiThread
  public TaskDetailExplainView_ViewBinding(TaskDetailExplainView target, View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskDetailExplainView target = this.target;
    // target becomes null after the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.contentText = null;
  }
}
