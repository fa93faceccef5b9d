/*
 * Binds ForgetPasswordActivity's fields and click handlers to views found under a root view, and
 * undoes this in unbind. Each clickable view is kept in a field so that its listener can be
 * removed later. Each listener is a DebouncingOnClickListener that forwards the click to the
 * activity's matching method. The one-argument constructor uses the window's decor view as the
 * root.
 */
package com.zalnovia.com.forgetpwd;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;

public class ForgetPasswordActivity_ViewBinding extends NavigationBackActivity_ViewBinding {
  private ForgetPasswordActivity target;

  private View getVerifyCodeView;
  private View visiblePasswordView;
  private View resetPasswordView;

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description string names the field and method, so a missing view id produces a readable
    // error instead of a null field.
    view = Utils.findRequiredView(source, R.id.btn_get_verify_code, "field 'mBtnVerifyCode' and method 'getVerifyCode'");
    // The same view both fills the field and gets the click handler, so one lookup serves both.
    target.mBtnVerifyCode = Utils.castView(view, R.id.btn_get_verify_code, "field 'mBtnVerifyCode'", Button.class);
    getVerifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getVerifyCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_visible_pwd, "field 'mBtnVisiblePwd' and method 'visiblePassword'");
    target.mBtnVisiblePwd = Utils.castView(view, R.id.btn_visible_pwd, "field 'mBtnVisiblePwd'", ImageButton.class);
    visiblePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.visiblePassword();
      }
    });
    target.mEtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'mEtPhoneNumber'", EditText.class);
    target.mEtVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'mEtVerifyCode'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'mEtPassword'", EditText.class);
    // The reset button has a handler but no field, so it is looked up without a cast and kept only
    // so its listener can be cleared.
    view = Utils.findRequiredView(source, R.id.btn_reset_pwd, "method 'resetPassword'");
    resetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetPassword();
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // target is read and then set to null, so a second unbind call throws instead of clearing the
    // bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnVerifyCode = null;
    target.mBtnVisiblePwd = null;
    target.mEtPhoneNumber = null;
    target.mEtVerifyCode = null;
    target.mEtPassword = null;

    // Removing the listeners means a click arriving after unbind cannot call into the released
    // activity.
    getVerifyCodeView.setOnClickListener(null);
    getVerifyCodeView = null;
    visiblePasswordView.setOnClickListener(null);
    visiblePasswordView = null;
    resetPasswordView.setOnClickListener(null);
    resetPasswordView = null;

    // The superclass unbinds last, after this class has cleared its own fields.
    super.unbind();
  }
}
