/*
 * Binds the forgot-password layout to typed references: three EditText fields, two Buttons, an
 * ImageButton, three ImageViews, three ConstraintLayout containers and three TextViews. inflate
 * builds the tree from R.layout.activity_forget_password and passes the root to bind. bind
 * searches for the fifteen children by id in a fixed order and throws a NullPointerException
 * naming the first missing one. When all fifteen are found, the private constructor stores them in
 * final public fields and keeps the root for getRoot.
 */
package com.zalnovia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovia.com.R;

public final class ActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGetVerifyCode;

  @NonNull
  public final Button btnResetPwd;

  @NonNull
  public final ImageButton btnVisiblePwd;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final ImageView ivForgetAccount;

  @NonNull
  public final ImageView ivForgetVerifyCode;

  @NonNull
  public final ImageView ivLoginAccount;

  @NonNull
  public final ConstraintLayout llForgetAccount;

  @NonNull
  public final ConstraintLayout llForgetPwd;

  @NonNull
  public final ConstraintLayout llVerifyCode;

  @NonNull
  public final TextView tvForgetAccountTitle;

  @NonNull
  public final TextView tvForgetCodeTitle;

  @NonNull
  public final TextView tvLoginAccountTitle;

  private ActivityForgetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGetVerifyCode, @NonNull Button btnResetPwd,
      @NonNull ImageButton btnVisiblePwd, @NonNull EditText etNewPassword,
      @NonNull EditText etPhoneNumber, @NonNull EditText etVerifyCode,
      @NonNull ImageView ivForgetAccount, @NonNull ImageView ivForgetVerifyCode,
      @NonNull ImageView ivLoginAccount, @NonNull ConstraintLayout llForgetAccount,
      @NonNull ConstraintLayout llForgetPwd, @NonNull ConstraintLayout llVerifyCode,
      @NonNull TextView tvForgetAccountTitle, @NonNull TextView tvForgetCodeTitle,
      @NonNull TextView tvLoginAccountTitle) {
    this.rootView = rootView;
    this.btnGetVerifyCode = btnGetVerifyCode;
    this.btnResetPwd = btnResetPwd;
    this.btnVisiblePwd = btnVisiblePwd;
    this.etNewPassword = etNewPassword;
    this.etPhoneNumber = etPhoneNumber;
    this.etVerifyCode = etVerifyCode;
    this.ivForgetAccount = ivForgetAccount;
    this.ivForgetVerifyCode = ivForgetVerifyCode;
    this.ivLoginAccount = ivLoginAccount;
    this.llForgetAccount = llForgetAccount;
    this.llForgetPwd = llForgetPwd;
    this.llVerifyCode = llVerifyCode;
    this.tvForgetAccountTitle = tvForgetAccountTitle;
    this.tvForgetCodeTitle = tvForgetCodeTitle;
    this.tvLoginAccountTitle = tvLoginAccountTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, for a caller that attaches the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as this layout's root. If attachToParent is true,
    // parent must be non-null because addView is called on it. addView runs before bind, so a bind
    // that throws leaves the view already attached.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // One id variable serves all fifteen lookups. Each assignment comes before its search, so a
    // break carries the failing id out of the block.
    missingId: {
      id = R.id.btn_get_verify_code;
      Button btnGetVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetVerifyCode == null) {
        break missingId;
      }

      id = R.id.btn_reset_pwd;
      Button btnResetPwd = ViewBindings.findChildViewById(rootView, id);
      if (btnResetPwd == null) {
        break missingId;
      }

      id = R.id.btn_visible_pwd;
      ImageButton btnVisiblePwd = ViewBindings.findChildViewById(rootView, id);
      if (btnVisiblePwd == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      // Each lookup's type comes from the declared variable, so a view under this id that is not
      // an EditText causes ClassCastException instead of a null.
      EditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      EditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.iv_forget_account;
      ImageView ivForgetAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivForgetAccount == null) {
        break missingId;
      }

      id = R.id.iv_forget_verify_code;
      ImageView ivForgetVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (ivForgetVerifyCode == null) {
        break missingId;
      }

      id = R.id.iv_login_account;
      ImageView ivLoginAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginAccount == null) {
        break missingId;
      }

      id = R.id.ll_forget_account;
      ConstraintLayout llForgetAccount = ViewBindings.findChildViewById(rootView, id);
      if (llForgetAccount == null) {
        break missingId;
      }

      id = R.id.ll_forget_pwd;
      ConstraintLayout llForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (llForgetPwd == null) {
        break missingId;
      }

      id = R.id.ll_verify_code;
      ConstraintLayout llVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (llVerifyCode == null) {
        break missingId;
      }

      id = R.id.tv_forget_account_title;
      TextView tvForgetAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetAccountTitle == null) {
        break missingId;
      }

      id = R.id.tv_forget_code_title;
      TextView tvForgetCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetCodeTitle == null) {
        break missingId;
      }

      id = R.id.tv_login_account_title;
      TextView tvLoginAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginAccountTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null. The arguments must follow the
      // constructor's parameter order, since several neighbouring parameters share a type and a
      // swap would still compile.
      return new ActivityForgetPasswordBinding((ConstraintLayout) rootView, btnGetVerifyCode,
          btnResetPwd, btnVisiblePwd, etNewPassword, etPhoneNumber, etVerifyCode, ivForgetAccount,
          ivForgetVerifyCode, ivLoginAccount, llForgetAccount, llForgetPwd, llVerifyCode,
          tvForgetAccountTitle, tvForgetCodeTitle, tvLoginAccountTitle);
    }
    // For example, if et_verify_code is absent, the earlier lookups succeed, id is left as
    // R.id.et_verify_code, and the message ends with the resource name package:id/et_verify_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
