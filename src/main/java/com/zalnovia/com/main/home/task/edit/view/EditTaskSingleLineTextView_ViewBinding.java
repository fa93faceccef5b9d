/*
 * Connects EditTaskSingleLineTextView's three annotated fields to the child views with the same
 * ids in a source view. unbind nulls them and allows only one call.
 */
package com.zalnovia.com.main.home.task.edit.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnovia.com.R;

public class EditTaskSingleLineTextView_ViewBinding implements Unbinder {
  private EditTaskSingleLineTextView target;

  @UiThread
  public EditTaskSingleLineTextView_ViewBinding(EditTaskSingleLineTextView target) {
    this(target, target);
  }

  @UiThread
  public EditTaskSingleLineTextView_ViewBinding(EditTaskSingleLineTextView target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws here, so the layout must hold all three ids.
    target.mRequiredImage = Utils.findRequiredViewAsType(source, R.id.iv_require, "field 'mRequiredImage'", ImageView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleText'", TextView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEditText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditTaskSingleLineTextView target = this.target;
    // Throws on a second unbind, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRequiredImage = null;
    target.mTitleText = null;
    target.mEditText = null;
  }
}
