/*
 * Connects an EditTaskClientView to the six children of its inflated layout by id, and can later
 * disconnect them. ButterKnife.bind in the view's constructor reaches the one-argument
 * constructor, which uses the view as both target and search root. unbind nulls every field and
 * can run only once per binding.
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

public class EditTaskClientView_ViewBinding implements Unbinder {
  private EditTaskClientView target;

  @UiThread
  public EditTaskClientView_ViewBinding(EditTaskClientView target) {
    this(target, target);
  }

  @UiThread
  public EditTaskClientView_ViewBinding(EditTaskClientView target, View source) {
    this.target = target;

    // Each lookup fails with an error quoting the field if the id is missing or the view is not of
    // the given class, so all six must exist in the layout.
    target.mRequiredImage = Utils.findRequiredViewAsType(source, R.id.iv_require, "field 'mRequiredImage'", ImageView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleText'", TextView.class);
    target.mContentText = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContentText'", TextView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEditText'", EditText.class);
    target.mAddButton = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'mAddButton'", ImageButton.class);
    target.mDeleteButton = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'mDeleteButton'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditTaskClientView target = this.target;
    // A repeated unbind sees target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRequiredImage = null;
    target.mTitleText = null;
    target.mContentText = null;
    target.mEditText = null;
    target.mAddButton = null;
    target.mDeleteButton = null;
  }
}
