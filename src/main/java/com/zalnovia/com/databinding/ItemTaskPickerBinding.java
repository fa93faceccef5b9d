/*
 * Wraps the item_task_picker layout, holding its root ConstraintLayout and eleven child views in
 * public final fields. inflate creates the view tree and bind collects the children, so a returned
 * instance always has every field set. The fields cover the picker button, the remark, tag, time
 * and urgent icons, a separator, and the address, date, remark, status and title texts. bind
 * throws if any of these ids is absent.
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

/**
 * Exposes the layout root to ViewBinding callers through getRoot.
 */
public final class ItemTaskPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnPicker;

  @NonNull
  public final ImageView ivRemark;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final ImageView ivUrgent;

  @NonNull
  public final View separatorLine;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTemplateTitle;

  /**
   * Private, so bind alone decides when all eleven views are present and an instance may exist.
   */
  private ItemTaskPickerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnPicker,
      @NonNull ImageView ivRemark, @NonNull ImageView ivTag, @NonNull ImageView ivTime,
      @NonNull ImageView ivUrgent, @NonNull View separatorLine, @NonNull TextView tvAddress,
      @NonNull TextView tvDate, @NonNull TextView tvRemark, @NonNull TextView tvStatus,
      @NonNull TextView tvTemplateTitle) {
    this.rootView = rootView;
    this.btnPicker = btnPicker;
    this.ivRemark = ivRemark;
    this.ivTag = ivTag;
    this.ivTime = ivTime;
    this.ivUrgent = ivUrgent;
    this.separatorLine = separatorLine;
    this.tvAddress = tvAddress;
    this.tvDate = tvDate;
    this.tvRemark = tvRemark;
    this.tvStatus = tvStatus;
    this.tvTemplateTitle = tvTemplateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are built for the root, so its XML size attributes do
    // not take effect.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent used only for layout params, so the method controls when
    // the view is added.
    View root = inflater.inflate(R.layout.item_task_picker, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskPickerBinding bind(@NonNull View rootView) {
    // Keeps the most recently tried id so the error message can name it.
    int id;
    missingId: {
      id = R.id.btn_picker;
      // The lookups stop at the first missing id, and the ids after it are left unchecked.
      ImageView btnPicker = ViewBindings.findChildViewById(rootView, id);
      if (btnPicker == null) {
        break missingId;
      }

      id = R.id.iv_remark;
      ImageView ivRemark = ViewBindings.findChildViewById(rootView, id);
      if (ivRemark == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.iv_urgent;
      ImageView ivUrgent = ViewBindings.findChildViewById(rootView, id);
      if (ivUrgent == null) {
        break missingId;
      }

      id = R.id.separator_line;
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_template_title;
      TextView tvTemplateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast fails with ClassCastException when the root is another kind of
      // view, even if every child was found.
      return new ItemTaskPickerBinding((ConstraintLayout) rootView, btnPicker, ivRemark, ivTag,
          ivTime, ivUrgent, separatorLine, tvAddress, tvDate, tvRemark, tvStatus, tvTemplateTitle);
    }
    // For example, an absent tv_date leaves id at R.id.tv_date, so the message names that entry in
    // full resource form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
