package com.zalnovia.com.main.home.task.edit.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnovia.com.R;

/**
 * Binds the subtitle view's required marker, title and content by id.
 */
public class EditTaskSubtitleView_ViewBinding implements Unbinder {
  private EditTaskSubtitleView target;

  @UiThread
  public EditTaskSubtitleView_ViewBinding(EditTaskSubtitleView target) {
    // The view binds its own children, so it is both target and source.
    this(target, target);
  }

  @UiThread
  public EditTaskSubtitleView_ViewBinding(EditTaskSubtitleView target, View source) {
    this.target = target;

    // Throws if the id is missing or of another type; the string names the field in that error.
    target.mRequiredImage = Utils.findRequiredViewAsType(source, R.id.iv_require, "field 'mRequiredImage'", ImageView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleText'", TextView.class);
    target.mContentText = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContentText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditTaskSubtitleView target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRequiredImage = null;
    target.mTitleText = null;
    target.mContentText = null;
  }
}
