/*
 * Binds the cash payment screen's layout to typed fields: a pay button, two images, a list, a
 * separator, and text views for an amount, a remark and a team name. inflate builds the layout and
 * passes its root to bind. bind fetches the eight children in declaration order and either
 * constructs the binding or throws, naming the first missing ID. The instance only stores these
 * references and offers getRoot for use as a content view.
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

public final class ActivityCashPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final ImageView ivCharge;

  @NonNull
  public final ImageView ivDashLine;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View separatorLine;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTeamName;

  private ActivityCashPayBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnPay,
      @NonNull ImageView ivCharge, @NonNull ImageView ivDashLine,
      @NonNull RecyclerView recyclerView, @NonNull View separatorLine, @NonNull TextView tvMoney,
      @NonNull TextView tvRemark, @NonNull TextView tvTeamName) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.ivCharge = ivCharge;
    this.ivDashLine = ivDashLine;
    this.recyclerView = recyclerView;
    this.separatorLine = separatorLine;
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
  public static ActivityCashPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root's layout params be resolved against
    // the parent, while still returning the inflated root itself.
    View root = inflater.inflate(R.layout.activity_cash_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashPayBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup searches rootView's descendants. If, say, recycler_view is absent, the block
    // breaks with id equal to R.id.recycler_view and the later lookups are skipped.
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

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.separator_line;
      // The variable is typed as a plain View, so a view of any class with this ID satisfies the
      // lookup.
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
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

      return new ActivityCashPayBinding((ConstraintLayout) rootView, btnPay, ivCharge, ivDashLine,
          recyclerView, separatorLine, tvMoney, tvRemark, tvTeamName);
    }
    // Reached only through a break. The NullPointerException carries the resolved resource name
    // rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
