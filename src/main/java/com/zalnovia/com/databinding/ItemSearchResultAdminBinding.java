/*
 * Binds the sixteen child views of the item_search_result_admin layout, plus its root, to typed
 * fields. Both inflate overloads end in bind. bind resolves every child by id in a fixed order:
 * seven image views, one plain view, then eight text views. If all are present, it builds an
 * immutable binding whose getRoot is the layout root. Otherwise it throws, naming the first
 * missing id, so a layout edit that drops or renames any of these ids fails at bind time instead
 * of when a field is read.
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

public final class ItemSearchResultAdminBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot. bind casts it to ConstraintLayout, so the layout's
   * top-level element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClient;

  @NonNull
  public final ImageView ivContact;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivRemark;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final ImageView ivUrgent;

  /**
   * Typed as a plain View, so any view class under separator_line satisfies bind.
   */
  @NonNull
  public final View separatorLine;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvClient;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTemplateTitle;

  /**
   * The constructor is private, so every instance comes from bind after all sixteen lookups
   * succeed. Fields are final and assigned once.
   */
  private ItemSearchResultAdminBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClient, @NonNull ImageView ivContact, @NonNull ImageView ivPhone,
      @NonNull ImageView ivRemark, @NonNull ImageView ivTag, @NonNull ImageView ivTime,
      @NonNull ImageView ivUrgent, @NonNull View separatorLine, @NonNull TextView tvAddress,
      @NonNull TextView tvClient, @NonNull TextView tvContact, @NonNull TextView tvDate,
      @NonNull TextView tvPhone, @NonNull TextView tvRemark, @NonNull TextView tvStatus,
      @NonNull TextView tvTemplateTitle) {
    this.rootView = rootView;
    this.ivClient = ivClient;
    this.ivContact = ivContact;
    this.ivPhone = ivPhone;
    this.ivRemark = ivRemark;
    this.ivTag = ivTag;
    this.ivTime = ivTime;
    this.ivUrgent = ivUrgent;
    this.separatorLine = separatorLine;
    this.tvAddress = tvAddress;
    this.tvClient = tvClient;
    this.tvContact = tvContact;
    this.tvDate = tvDate;
    this.tvPhone = tvPhone;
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
  public static ItemSearchResultAdminBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument overload with a null parent and attachToParent
    // false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself, which bind requires. A non-null parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.item_search_result_admin, parent, false);
    // addView is called on parent directly, so it must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultAdminBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error message.
    int id;
    // The lookups run in the order written, and the first null ends the block. For example, if
    // iv_urgent and tv_status are both missing, the error names iv_urgent, the seventh lookup, and
    // tv_status is never checked.
    missingId: {
      id = R.id.iv_client;
      // The generic result is cast to ImageView on assignment. A view under iv_client of another
      // type throws ClassCastException rather than a missing-id error.
      ImageView ivClient = ViewBindings.findChildViewById(rootView, id);
      if (ivClient == null) {
        break missingId;
      }

      id = R.id.iv_contact;
      ImageView ivContact = ViewBindings.findChildViewById(rootView, id);
      if (ivContact == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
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
      // separator_line only needs to exist, since any view class is accepted here.
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_client;
      TextView tvClient = ViewBindings.findChildViewById(rootView, id);
      if (tvClient == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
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

      // Casts the root only after all sixteen lookups succeed. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ItemSearchResultAdminBinding((ConstraintLayout) rootView, ivClient, ivContact,
          ivPhone, ivRemark, ivTag, ivTime, ivUrgent, separatorLine, tvAddress, tvClient,
          tvContact, tvDate, tvPhone, tvRemark, tvStatus, tvTemplateTitle);
    }
    // Reached only through a break, so id is the first missing id. getResourceName turns it into
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
