/*
 * Wires an EditTaskMultilineTextView to its three child views by id and clears them again in
 * unbind(). There are no click bindings, and a second unbind() throws.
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

public class EditTaskMultilineTextView_ViewBinding implements Unbinder {
  private EditTaskMultilineTextView target;

  @UiThread
  public EditTaskMultilineTextView_ViewBinding(EditTaskMultilineTextView target) {
    this(target, target);
  }

  @UiThread
  public EditTaskMultilineTextView_ViewBinding(EditTaskMultilineTextView target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing or the view has
    // the wrong type.
    target.mRequiredImage = Utils.findRequiredViewAsType(source, R.id.iv_require, "field 'mRequiredImage'", ImageView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleText'", TextView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEditText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditTaskMultilineTextView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the view's mEditText is null, which notifyInputContent checks before reading the
    // text.
    target.mRequiredImage = null;
    target.mTitleText = null;
    target.mEditText = null;
  }
}
