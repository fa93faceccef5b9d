/*
 * Gives typed access to the charge code payment screen: the same views as the cash payment
 * binding, plus a QR code image and a code text view, ten children in all. Either inflate overload
 * produces the layout's root and passes it to bind. bind resolves each child by ID, stops at the
 * first absent one and reports it by resource name. A successful bind yields an object whose
 * fields never change, so it can be kept for the life of the view hierarchy.
 */
package com.zalnovia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovia.com.R;

public final class ActivityChargeCodePayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final ImageView ivCharge;

  @NonNull
  public final ImageView ivDashLine;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View separatorLine;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTeamName;

  /**
   * The constructor is private, so only bind can create instances, and only after all ten views
   * have been found.
   */
  private ActivityChargeCodePayBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnPay,
      @NonNull ImageView ivCharge, @NonNull ImageView ivDashLine, @NonNull ImageView ivQrcode,
      @NonNull RecyclerView recyclerView, @NonNull View separatorLine, @NonNull TextView tvCode,
      @NonNull TextView tvMoney, @NonNull TextView tvRemark, @NonNull TextView tvTeamName) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.ivCharge = ivCharge;
    this.ivDashLine = ivDashLine;
    this.ivQrcode = ivQrcode;
    this.recyclerView = recyclerView;
    this.separatorLine = separatorLine;
    this.tvCode = tvCode;
    this.tvMoney = tvMoney;
    this.tvRemark = tvRemark;
    this.tvTeamName = tvTeamName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargeCodePayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have nothing to be resolved against, and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargeCodePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the return value is the inflated root. With true it would be
    // parent, and bind would look for children under the wrong view.
    View root = inflater.inflate(R.layout.activity_charge_code_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargeCodePayBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order matters only for error reporting. If both iv_qrcode and tv_code were missing,
    // the message would name iv_qrcode, because it is checked first.
    missingId: {
      id = R.id.btn_pay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.iv_charge;
      ImageView ivCharge = ViewBindings.findChildViewById(rootView, id);
      if (ivCharge == null) {
        break missingId;
      }

      id = R.id.iv_dash_line;
      ImageView ivDashLine = ViewBindings.findChildViewById(rootView, id);
      if (ivDashLine == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.separator_line;
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityChargeCodePayBinding((ConstraintLayout) rootView, btnPay, ivCharge,
          ivDashLine, ivQrcode, recyclerView, separatorLine, tvCode, tvMoney, tvRemark, tvTeamName);
    }
    // id still holds the ID whose lookup failed, because each step assigns id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
