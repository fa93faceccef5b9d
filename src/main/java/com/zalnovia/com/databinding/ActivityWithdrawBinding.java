/*
 * Binds the withdrawal screen's layout to typed fields. inflate builds the view tree from
 * activity_withdraw and hands the root to bind. bind looks up nine required child views by id, in
 * a fixed order, and passes them with the root to the private constructor. Callers reach the views
 * through the public fields and the whole tree through getRoot. A binding exists only after every
 * listed view has been found.
 */
package com.zalnovia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovia.com.R;
import com.zalnovia.com.common.widget.NumberEditText;

public final class ActivityWithdrawBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the given view to ConstraintLayout,
   * so a layout with another root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnWithdrawal;

  @NonNull
  public final NumberEditText etMoney;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final View separatorLine;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWithdrawDesc;

  @NonNull
  public final TextView tvWithdrawTitle;

  /**
   * Private, so instances come only from bind, after each view has been checked for null.
   */
  private ActivityWithdrawBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnWithdrawal,
      @NonNull NumberEditText etMoney, @NonNull ConstraintLayout header,
      @NonNull View separatorLine, @NonNull TextView tvBalance, @NonNull TextView tvTag,
      @NonNull TextView tvTitle, @NonNull TextView tvWithdrawDesc,
      @NonNull TextView tvWithdrawTitle) {
    this.rootView = rootView;
    this.btnWithdrawal = btnWithdrawal;
    this.etMoney = etMoney;
    this.header = header;
    this.separatorLine = separatorLine;
    this.tvBalance = tvBalance;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
    this.tvWithdrawDesc = tvWithdrawDesc;
    this.tvWithdrawTitle = tvWithdrawTitle;
  }

  /**
   * Returns the same object bind received, so this is the view to hand to setContentView or to a
   * parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument inflate with no parent and no attachment. Because no parent is
   * given, the root gets no layout params from one.
   */
  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so a given parent only supplies layout params. The view is
   * added by hand afterwards, and only when attachToParent is true. In that case parent must be
   * non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches below the root, never the root itself, and returns
   * null if the root is not a ViewGroup. Views are checked in declaration order and the search
   * stops at the first missing one. Example: if btn_withdrawal is found but et_money is not, id
   * still holds R.id.et_money when the block is left, so et_money is the name reported.
   */
  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_withdrawal;
      Button btnWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdrawal == null) {
        break missingId;
      }

      id = R.id.et_money;
      NumberEditText etMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.separator_line;
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_desc;
      TextView tvWithdrawDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawDesc == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_title;
      TextView tvWithdrawTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawTitle == null) {
        break missingId;
      }

      return new ActivityWithdrawBinding((ConstraintLayout) rootView, btnWithdrawal, etMoney,
          header, separatorLine, tvBalance, tvTag, tvTitle, tvWithdrawDesc, tvWithdrawTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view fails here at bind time, not later when a field is first
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
