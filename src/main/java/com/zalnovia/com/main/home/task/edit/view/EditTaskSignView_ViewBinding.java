/*
 * Connects EditTaskSignView's four annotated fields to the child views with the same ids in a
 * source view. unbind nulls them and throws if run a second time.
 */
package com.zalnovia.com.main.home.task.edit.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnovia.com.R;

public class EditTaskSignView_ViewBinding implements Unbinder {
  private EditTaskSignView target;

  @UiThread
  public EditTaskSignView_ViewBinding(EditTaskSignView target) {
    this(target, target);
  }

  @UiThread
  public EditTaskSignView_ViewBinding(EditTaskSignView target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view is not of the given type.
    target.mRequiredImage = Utils.findRequiredViewAsType(source, R.id.iv_require, "field 'mRequiredImage'", ImageView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleText'", TextView.class);
    target.mContentText = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContentText'", TextView.class);
    target.mSignImage = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'mSignImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read and then cleared first, so repeat calls fail at the check below.
    EditTaskSignView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRequiredImage = null;
    target.mTitleText = null;
    target.mContentText = null;
    target.mSignImage = null;
  }
}
