/*
 * Fills EditTaskNumberView's three view fields from a source view by id and clears them again on
 * unbind. The one-argument constructor uses the target itself as the source.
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
import com.zalnovia.com.common.widget.NumberEditText;

public class EditTaskNumberView_ViewBinding implements Unbinder {
  private EditTaskNumberView target;

  @UiThread
  public EditTaskNumberView_ViewBinding(EditTaskNumberView target) {
    this(target, target);
  }

  @UiThread
  public EditTaskNumberView_ViewBinding(EditTaskNumberView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so the
    // layout must contain all three ids.
    target.mRequiredImage = Utils.findRequiredViewAsType(source, R.id.iv_require, "field 'mRequiredImage'", ImageView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleText'", TextView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEditText'", NumberEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditTaskNumberView target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRequiredImage = null;
    target.mTitleText = null;
    target.mEditText = null;
  }
}
