/*
 * Connects an EditTaskConfirmCodeView to its layout's children and routes the get-code button to
 * the view's getCode. The button view is kept in getButtonView, so unbind can detach its click
 * listener as well as null the fields. unbind may run only once.
 */
package com.zalnovia.com.main.home.task.edit.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovia.com.R;

public class EditTaskConfirmCodeView_ViewBinding implements Unbinder {
  private EditTaskConfirmCodeView target;

  /**
   * Held only so unbind can remove the button's click listener.
   */
  private View getButtonView;

  @UiThread
  public EditTaskConfirmCodeView_ViewBinding(EditTaskConfirmCodeView target) {
    this(target, target);
  }

  @UiThread
  public EditTaskConfirmCodeView_ViewBinding(final EditTaskConfirmCodeView target, View source) {
    this.target = target;

    target.mRequiredImage = Utils.findRequiredViewAsType(source, R.id.iv_require, "field 'mRequiredImage'", ImageView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleText'", TextView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEditText'", EditText.class);
    View view;
    // One lookup serves both the field and the click method; castView then checks the type.
    view = Utils.findRequiredView(source, R.id.btn_get, "field 'mGetButton' and method 'getCode'");
    target.mGetButton = Utils.castView(view, R.id.btn_get, "field 'mGetButton'", Button.class);
    getButtonView = view;
    // ButterKnife's DebouncingOnClickListener filters repeat clicks that arrive in quick
    // succession before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditTaskConfirmCodeView target = this.target;
    // Throws if the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRequiredImage = null;
    target.mTitleText = null;
    target.mEditText = null;
    target.mGetButton = null;

    // Removing the listener stops the button from calling getCode on the view after unbind.
    getButtonView.setOnClickListener(null);
    getButtonView = null;
  }
}
