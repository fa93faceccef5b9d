/*
 * Connects EditTaskExplainView's required marker, title and content fields to views found by id in
 * a source view, and sets them back to null in unbind. unbind works only once; a second call
 * throws.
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

public class EditTaskExplainView_ViewBinding implements Unbinder {
  private EditTaskExplainView target;

  @UiThread
  public EditTaskExplainView_ViewBinding(EditTaskExplainView target) {
    // The one-argument form uses the target view itself as the place to search.
    this(target, target);
  }

  @UiThread
  public EditTaskExplainView_ViewBinding(EditTaskExplainView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.mRequiredImage = Utils.findRequiredViewAsType(source, R.id.iv_require, "field 'mRequiredImage'", ImageView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleText'", TextView.class);
    target.mContentText = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContentText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditTaskExplainView target = this.target;
    // A null target shows that the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRequiredImage = null;
    target.mTitleText = null;
    target.mContentText = null;
  }
}
