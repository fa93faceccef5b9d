/*
 * Binds the view_report_form_stat layout, whose root ConstraintLayout holds four groups named add,
 * bad, charge and complete. Each group has a ConstraintLayout container, an ImageView icon and a
 * number and a title TextView, sixteen children in all. inflate creates the tree and passes its
 * root to bind, which looks the children up by id: icons first, then containers, then text views.
 * bind returns a binding only if all sixteen are found; otherwise it throws, naming the first id
 * it could not find.
 */
package com.zalnovia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovia.com.R;

public final class ViewReportFormStatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAddIcon;

  @NonNull
  public final ImageView ivBadIcon;

  @NonNull
  public final ImageView ivChargeIcon;

  @NonNull
  public final ImageView ivCompleteIcon;

  /**
   * A nested ConstraintLayout separate from rootView; the lookup cannot return the root itself
   * because it searches only beneath it.
   */
  @NonNull
  public final ConstraintLayout layoutAdd;

  @NonNull
  public final ConstraintLayout layoutBad;

  @NonNull
  public final ConstraintLayout layoutCharge;

  @NonNull
  public final ConstraintLayout layoutComplete;

  @NonNull
  public final TextView tvAddNumber;

  @NonNull
  public final TextView tvAddTitle;

  @NonNull
  public final TextView tvBadNumber;

  @NonNull
  public final TextView tvBadTitle;

  @NonNull
  public final TextView tvChargeNumber;

  @NonNull
  public final TextView tvChargeTitle;

  @NonNull
  public final TextView tvCompleteNumber;

  @NonNull
  public final TextView tvCompleteTitle;

  /**
   * Private constructor; bind is its only caller and passes sixteen children it has already
   * checked for null.
   */
  private ViewReportFormStatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAddIcon, @NonNull ImageView ivBadIcon, @NonNull ImageView ivChargeIcon,
      @NonNull ImageView ivCompleteIcon, @NonNull ConstraintLayout layoutAdd,
      @NonNull ConstraintLayout layoutBad, @NonNull ConstraintLayout layoutCharge,
      @NonNull ConstraintLayout layoutComplete, @NonNull TextView tvAddNumber,
      @NonNull TextView tvAddTitle, @NonNull TextView tvBadNumber, @NonNull TextView tvBadTitle,
      @NonNull TextView tvChargeNumber, @NonNull TextView tvChargeTitle,
      @NonNull TextView tvCompleteNumber, @NonNull TextView tvCompleteTitle) {
    this.rootView = rootView;
    this.ivAddIcon = ivAddIcon;
    this.ivBadIcon = ivBadIcon;
    this.ivChargeIcon = ivChargeIcon;
    this.ivCompleteIcon = ivCompleteIcon;
    this.layoutAdd = layoutAdd;
    this.layoutBad = layoutBad;
    this.layoutCharge = layoutCharge;
    this.layoutComplete = layoutComplete;
    this.tvAddNumber = tvAddNumber;
    this.tvAddTitle = tvAddTitle;
    this.tvBadNumber = tvBadNumber;
    this.tvBadTitle = tvBadTitle;
    this.tvChargeNumber = tvChargeNumber;
    this.tvChargeTitle = tvChargeTitle;
    this.tvCompleteNumber = tvCompleteNumber;
    this.tvCompleteTitle = tvCompleteTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReportFormStatBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReportFormStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout root, which bind needs as its search
    // start.
    View root = inflater.inflate(R.layout.view_report_form_stat, parent, false);
    if (attachToParent) {
      // parent must be non-null here when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReportFormStatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Example: if layout_charge is absent, the four icons and layout_add and layout_bad are found,
    // id becomes R.id.layout_charge, and the break skips every later lookup; the exception then
    // names layout_charge even if further ids are also missing.
    missingId: {
      id = R.id.iv_add_icon;
      // Returns null when no view beneath rootView has this id; a match that is not an ImageView
      // throws ClassCastException here rather than being reported as missing.
      ImageView ivAddIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAddIcon == null) {
        break missingId;
      }

      id = R.id.iv_bad_icon;
      ImageView ivBadIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBadIcon == null) {
        break missingId;
      }

      id = R.id.iv_charge_icon;
      ImageView ivChargeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivChargeIcon == null) {
        break missingId;
      }

      id = R.id.iv_complete_icon;
      ImageView ivCompleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCompleteIcon == null) {
        break missingId;
      }

      id = R.id.layout_add;
      // The group containers are looked up the same way; a layout_add that exists but is not a
      // ConstraintLayout fails this assignment's cast.
      ConstraintLayout layoutAdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdd == null) {
        break missingId;
      }

      id = R.id.layout_bad;
      ConstraintLayout layoutBad = ViewBindings.findChildViewById(rootView, id);
      if (layoutBad == null) {
        break missingId;
      }

      id = R.id.layout_charge;
      ConstraintLayout layoutCharge = ViewBindings.findChildViewById(rootView, id);
      if (layoutCharge == null) {
        break missingId;
      }

      id = R.id.layout_complete;
      ConstraintLayout layoutComplete = ViewBindings.findChildViewById(rootView, id);
      if (layoutComplete == null) {
        break missingId;
      }

      id = R.id.tv_add_number;
      TextView tvAddNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNumber == null) {
        break missingId;
      }

      id = R.id.tv_add_title;
      TextView tvAddTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTitle == null) {
        break missingId;
      }

      id = R.id.tv_bad_number;
      TextView tvBadNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBadNumber == null) {
        break missingId;
      }

      id = R.id.tv_bad_title;
      TextView tvBadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBadTitle == null) {
        break missingId;
      }

      id = R.id.tv_charge_number;
      TextView tvChargeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeNumber == null) {
        break missingId;
      }

      id = R.id.tv_charge_title;
      TextView tvChargeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeTitle == null) {
        break missingId;
      }

      id = R.id.tv_complete_number;
      TextView tvCompleteNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteNumber == null) {
        break missingId;
      }

      id = R.id.tv_complete_title;
      TextView tvCompleteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the root's own class must be
      // ConstraintLayout.
      return new ViewReportFormStatBinding((ConstraintLayout) rootView, ivAddIcon, ivBadIcon,
          ivChargeIcon, ivCompleteIcon, layoutAdd, layoutBad, layoutCharge, layoutComplete,
          tvAddNumber, tvAddTitle, tvBadNumber, tvBadTitle, tvChargeNumber, tvChargeTitle,
          tvCompleteNumber, tvCompleteTitle);
    }
    // Converts the failing id to its package, type and entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
