/*
 * Connects an EditTaskAddressView to the children of its inflated layout by id, and can later
 * disconnect them. ButterKnife.bind in the view's constructor reaches the one-argument
 * constructor, so the view is both the target and the tree searched. unbind nulls the fields and
 * may run only once.
 */
package com.zalnovia.com.main.home.task.edit.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnovia.com.R;

public class EditTaskAddressView_ViewBinding implements Unbinder {
  private EditTaskAddressView target;

  @UiThread
  public EditTaskAddressView_ViewBinding(EditTaskAddressView target) {
    this(target, target);
  }

  @UiThread
  public EditTaskAddressView_ViewBinding(EditTaskAddressView target, View source) {
    this.target = target;

    // Fails with an error quoting the field if the id is absent or the view has another type.
    target.mRequiredImage = Utils.findRequiredViewAsType(source, R.id.iv_require, "field 'mRequiredImage'", ImageView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleText'", TextView.class);
    target.mAreaText = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mAreaText'", TextView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_addr, "field 'mEditText'", EditText.class);
    target.mLocateButton = Utils.findRequiredViewAsType(source, R.id.btn_locate, "field 'mLocateButton'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditTaskAddressView target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRequiredImage = null;
    target.mTitleText = null;
    target.mAreaText = null;
    target.mEditText = null;
    target.mLocateButton = null;
  }
}
