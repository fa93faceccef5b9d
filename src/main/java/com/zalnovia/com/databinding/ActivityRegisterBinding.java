/*
 * Binds the registration layout to a typed object holding its buttons, input fields, icons, row
 * containers, separators and labels: twenty-one child views under a ConstraintLayout root. inflate
 * inflates the layout and passes the root to bind. bind looks the views up one by one in
 * alphabetical id order and builds the object only after all twenty-one are found; otherwise it
 * throws, naming the first missing id. Because the constructor is private and bind is its only
 * caller, every public field of an instance is non-null and fixed for its lifetime.
 */
package com.zalnovia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovia.com.R;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, which returns the same ConstraintLayout that
   * bind was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final Button btnGetVerifyCode;

  @NonNull
  public final Button btnProto;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final Button btnUserProto;

  @NonNull
  public final ConstraintLayout codeLayout;

  @NonNull
  public final ConstraintLayout companyLayout;

  @NonNull
  public final EditText etCompany;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivCompany;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final LinearLayout llProtocol;

  @NonNull
  public final ConstraintLayout phoneLayout;

  /**
   * The three separator fields are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View separatorLine1;

  @NonNull
  public final View separatorLine2;

  @NonNull
  public final View separatorLine3;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvPhone;

  /**
   * Takes the root plus the twenty-one children in the same order as the fields. All arguments are
   * positional and several share a type, so swapping two arguments of the same type would still
   * compile but bind the wrong view to a field.
   */
  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAgree,
      @NonNull Button btnGetVerifyCode, @NonNull Button btnProto, @NonNull Button btnRegister,
      @NonNull Button btnUserProto, @NonNull ConstraintLayout codeLayout,
      @NonNull ConstraintLayout companyLayout, @NonNull EditText etCompany,
      @NonNull EditText etPhoneNumber, @NonNull EditText etVerifyCode, @NonNull ImageView ivCode,
      @NonNull ImageView ivCompany, @NonNull ImageView ivPhone, @NonNull LinearLayout llProtocol,
      @NonNull ConstraintLayout phoneLayout, @NonNull View separatorLine1,
      @NonNull View separatorLine2, @NonNull View separatorLine3, @NonNull TextView tvCode,
      @NonNull TextView tvCompany, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnGetVerifyCode = btnGetVerifyCode;
    this.btnProto = btnProto;
    this.btnRegister = btnRegister;
    this.btnUserProto = btnUserProto;
    this.codeLayout = codeLayout;
    this.companyLayout = companyLayout;
    this.etCompany = etCompany;
    this.etPhoneNumber = etPhoneNumber;
    this.etVerifyCode = etVerifyCode;
    this.ivCode = ivCode;
    this.ivCompany = ivCompany;
    this.ivPhone = ivPhone;
    this.llProtocol = llProtocol;
    this.phoneLayout = phoneLayout;
    this.separatorLine1 = separatorLine1;
    this.separatorLine2 = separatorLine2;
    this.separatorLine3 = separatorLine3;
    this.tvCode = tvCode;
    this.tvCompany = tvCompany;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view gets no layout params from a container and stays
    // detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so that inflate returns the
    // layout root; parent is still used to build layout params.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so after a break it names exactly the view that was
    // not found, and later views are never searched.
    int id;
    missingId: {
      id = R.id.btn_agree;
      Button btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      // Example: if btn_agree is present but btn_get_verify_code is absent, this check breaks out
      // with id equal to R.id.btn_get_verify_code, and none of the remaining nineteen lookups run.
      id = R.id.btn_get_verify_code;
      Button btnGetVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetVerifyCode == null) {
        break missingId;
      }

      id = R.id.btn_proto;
      Button btnProto = ViewBindings.findChildViewById(rootView, id);
      if (btnProto == null) {
        break missingId;
      }

      id = R.id.btn_register;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btn_user_proto;
      Button btnUserProto = ViewBindings.findChildViewById(rootView, id);
      if (btnUserProto == null) {
        break missingId;
      }

      id = R.id.code_layout;
      // The three row containers (code_layout, company_layout and phone_layout) are looked up as
      // ConstraintLayout. If the layout declares one of them as another view type, the assignment
      // fails with ClassCastException rather than a missing-id error.
      ConstraintLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.company_layout;
      ConstraintLayout companyLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyLayout == null) {
        break missingId;
      }

      id = R.id.et_company;
      EditText etCompany = ViewBindings.findChildViewById(rootView, id);
      if (etCompany == null) {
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

      id = R.id.iv_code;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.iv_company;
      ImageView ivCompany = ViewBindings.findChildViewById(rootView, id);
      if (ivCompany == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.ll_protocol;
      LinearLayout llProtocol = ViewBindings.findChildViewById(rootView, id);
      if (llProtocol == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      ConstraintLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.separator_line_1;
      View separatorLine1 = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine1 == null) {
        break missingId;
      }

      id = R.id.separator_line_2;
      View separatorLine2 = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine2 == null) {
        break missingId;
      }

      id = R.id.separator_line_3;
      View separatorLine3 = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine3 == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Only reached when all twenty-one lookups succeed; the root cast throws ClassCastException
      // if rootView is not a ConstraintLayout.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, btnAgree, btnGetVerifyCode,
          btnProto, btnRegister, btnUserProto, codeLayout, companyLayout, etCompany, etPhoneNumber,
          etVerifyCode, ivCode, ivCompany, ivPhone, llProtocol, phoneLayout, separatorLine1,
          separatorLine2, separatorLine3, tvCode, tvCompany, tvPhone);
    }
    // getResourceName turns the numeric id into its full resource name for the message; it throws
    // Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
