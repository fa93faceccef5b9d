/*
 * Binds the activity_resign_account layout to twelve typed fields: two buttons, an EditText, two
 * image views, two nested ConstraintLayouts, two plain separator views and three text views.
 * inflate builds the tree and passes its root to bind. bind resolves each ID in a fixed order and
 * constructs the object only when every lookup succeeds; otherwise it throws, naming the first ID
 * it could not find. All references are final, so a re-inflated tree needs a new binding.
 */
package com.zalnovia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovia.com.R;

public final class ActivityResignAccountBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot; it is the view given to bind, narrowed to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGetVerifyCode;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final ConstraintLayout codeLayout;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ConstraintLayout phoneLayout;

  /**
   * Typed as plain View, so bind only requires that some view carries the ID, whatever its class.
   */
  @NonNull
  public final View separatorLine2;

  @NonNull
  public final View separatorLine3;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneNumber;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityResignAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGetVerifyCode, @NonNull Button btnRegister,
      @NonNull ConstraintLayout codeLayout, @NonNull EditText etVerifyCode,
      @NonNull ImageView ivCode, @NonNull ImageView ivPhone, @NonNull ConstraintLayout phoneLayout,
      @NonNull View separatorLine2, @NonNull View separatorLine3, @NonNull TextView tvCode,
      @NonNull TextView tvPhone, @NonNull TextView tvPhoneNumber) {
    this.rootView = rootView;
    this.btnGetVerifyCode = btnGetVerifyCode;
    this.btnRegister = btnRegister;
    this.codeLayout = codeLayout;
    this.etVerifyCode = etVerifyCode;
    this.ivCode = ivCode;
    this.ivPhone = ivPhone;
    this.phoneLayout = phoneLayout;
    this.separatorLine2 = separatorLine2;
    this.separatorLine3 = separatorLine3;
    this.tvCode = tvCode;
    this.tvPhone = tvPhone;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static ActivityResignAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResignAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, which bind needs.
    // The manual addView then does the attaching, and it requires parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_resign_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResignAccountBinding bind(@NonNull View rootView) {
    int id;
    // Every null lookup jumps past the return with id set to the ID that failed. Lookups stop at
    // the first miss, so later IDs are never checked in that call.
    missingId: {
      id = R.id.btn_get_verify_code;
      Button btnGetVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetVerifyCode == null) {
        break missingId;
      }

      id = R.id.btn_register;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.code_layout;
      // Found by ID like the leaf views. Its children, such as et_verify_code and iv_code, are
      // still looked up from rootView, which holds because the search reaches descendants.
      ConstraintLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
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

      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      ConstraintLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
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

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout. That failure
      // can only happen after all twelve children were found.
      return new ActivityResignAccountBinding((ConstraintLayout) rootView, btnGetVerifyCode,
          btnRegister, codeLayout, etVerifyCode, ivCode, ivPhone, phoneLayout, separatorLine2,
          separatorLine3, tvCode, tvPhone, tvPhoneNumber);
    }
    // Reached only through a break. getResourceName turns the int ID into its package:type/entry
    // form, so a missing tv_code yields a message ending in id/tv_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
