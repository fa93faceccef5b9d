/*
 * Wraps the item_task_picker_admin layout and exposes its root ConstraintLayout and seventeen
 * child views as public final fields, so callers reach each view without their own findViewById
 * calls. Both inflate overloads inflate the layout and pass its root to bind. bind looks up every
 * child id in a fixed order and calls the private constructor only when all of them are found. So
 * every field of a returned instance is non-null and never changes afterward, and a layout that
 * lacks any listed id makes bind throw instead of returning.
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
 * Implementing ViewBinding lets code that handles bindings in general ask any of them for its root
 * view through getRoot.
 */
public final class ItemTaskPickerAdminBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnPicker;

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
   * Typed as plain View, so only View methods are available on it without a cast.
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
   * Private, so bind is the only way to create an instance, and that keeps the all-fields-non-null
   * rule.
   */
  private ItemTaskPickerAdminBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnPicker, @NonNull ImageView ivClient, @NonNull ImageView ivContact,
      @NonNull ImageView ivPhone, @NonNull ImageView ivRemark, @NonNull ImageView ivTag,
      @NonNull ImageView ivTime, @NonNull ImageView ivUrgent, @NonNull View separatorLine,
      @NonNull TextView tvAddress, @NonNull TextView tvClient, @NonNull TextView tvContact,
      @NonNull TextView tvDate, @NonNull TextView tvPhone, @NonNull TextView tvRemark,
      @NonNull TextView tvStatus, @NonNull TextView tvTemplateTitle) {
    this.rootView = rootView;
    this.btnPicker = btnPicker;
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
    // Returns the same view that was passed to bind; this is the view a caller adds to a container
    // or returns as a list row.
    return rootView;
  }

  @NonNull
  public static ItemTaskPickerAdminBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so the root's XML
    // width and height are not applied until some parent assigns params. Use the three-argument
    // overload when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskPickerAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, if given, is still used to build the root's
    // layout params, and any adding is done below, so the inflated root stays the value handed to
    // bind.
    View root = inflater.inflate(R.layout.item_task_picker_admin, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException. The view is added before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskPickerAdminBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // A break out of this block skips the remaining lookups and the constructor, and control goes
    // to the error path after the block.
    missingId: {
      id = R.id.btn_picker;
      // findChildViewById returns null when no view under rootView carries the id. The result is
      // cast to the variable's type, so a view of another class under this id fails with
      // ClassCastException rather than null.
      ImageView btnPicker = ViewBindings.findChildViewById(rootView, id);
      if (btnPicker == null) {
        break missingId;
      }

      id = R.id.iv_client;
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

      // Reached only after all seventeen lookups succeed. The cast throws ClassCastException if
      // the root passed in is not a ConstraintLayout.
      return new ItemTaskPickerAdminBinding((ConstraintLayout) rootView, btnPicker, ivClient,
          ivContact, ivPhone, ivRemark, ivTag, ivTime, ivUrgent, separatorLine, tvAddress, tvClient,
          tvContact, tvDate, tvPhone, tvRemark, tvStatus, tvTemplateTitle);
    }
    // Example: if tv_phone were the first absent view, the lookups stop there with id equal to
    // R.id.tv_phone, and getResourceName turns it into a readable name of the form
    // package:id/tv_phone.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view is reported, because later ids were never looked up. Fixing one
    // missing id can therefore expose the next one on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
