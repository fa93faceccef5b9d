/*
 * Binds the registration screen's three inputs and its verification button to the activity's
 * fields, and attaches debounced click listeners that call its five handlers. Each clicked view is
 * kept in its own field so unbind can detach exactly the listeners set here. The base class
 * binding is set up first and released last.
 */
package com.zalnovia.com.register.register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;

public class RegisterActivity_ViewBinding extends NavigationBackActivity_ViewBinding {
  private RegisterActivity target;

  private View viewGetVerifyCode;
  private View viewRegister;
  private View viewAgree;
  private View viewProto;
  private View viewUserProto;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // With no root given, lookups search the window's decor view, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has the wrong type; the quoted text
    // names the field or method in that error.
    target.mCompanyText = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'mCompanyText'", EditText.class);
    target.mPhoneText = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'mPhoneText'", EditText.class);
    target.mVerifyCodeText = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'mVerifyCodeText'", EditText.class);
    // This view is both a field and a click source, so it is found once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.btn_get_verify_code, "field 'mVerifyCodeButton' and method 'getVerifyCode'");
    target.mVerifyCodeButton = Utils.castView(view, R.id.btn_get_verify_code, "field 'mVerifyCodeButton'", Button.class);
    viewGetVerifyCode = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap triggers one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getVerifyCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'register'");
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agree, "method 'agreeProto'");
    viewAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agreeProto();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_proto, "method 'lookForProto'");
    viewProto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lookForProto();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_user_proto, "method 'lookForUserProto'");
    viewUserProto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lookForUserProto();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and listeners drops this binding's references to the activity and its
    // views.
    target.mCompanyText = null;
    target.mPhoneText = null;
    target.mVerifyCodeText = null;
    target.mVerifyCodeButton = null;

    viewGetVerifyCode.setOnClickListener(null);
    viewGetVerifyCode = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewAgree.setOnClickListener(null);
    viewAgree = null;
    viewProto.setOnClickListener(null);
    viewProto = null;
    viewUserProto.setOnClickListener(null);
    viewUserProto = null;

    // The base binding is released only after this class's own fields and listeners are cleared.
    super.unbind();
  }
}
