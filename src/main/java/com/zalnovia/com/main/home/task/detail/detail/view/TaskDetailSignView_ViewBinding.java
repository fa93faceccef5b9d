/*
 * Binds a signature view's title, content text and signature image by id and clears them in
 * unbind. Each lookup throws a message naming its field if the id is missing or the type is wrong.
 * unbind is single-use; a second call throws.
 */
package com.zalnovia.com.main.home.task.detail.detail.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnovia.com.R;

public class TaskDetailSignView_ViewBinding implements Unbinder {
  private TaskDetailSignView target;

  @UiThread
  public TaskDetailSignView_ViewBinding(TaskDetailSignView target) {
    // The target view acts as its own lookup root.
    this(target, target);
  }

  @UiThread
  public TaskDetailSignView_ViewBinding(TaskDetailSignView target, View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentText'", TextView.class);
    target.signImage = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'signImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskDetailSignView target = this.target;
    // A null target means the bindings were cleared already.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.contentText = null;
    target.signImage = null;
  }
}
