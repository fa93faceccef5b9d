/*
 * Holds the child views of one inflated item_client_reminder layout as final fields, so callers
 * can fill them in without repeated lookups. Both inflate methods end in bind, and callers that
 * already have a root view can call bind directly. bind searches for the ten required children in
 * a fixed order and builds the binding only if all of them are found. The first one missing ends
 * the search with a NullPointerException that names its resource.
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

public final class ItemClientReminderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final View separatorLine;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvHandleTime;

  @NonNull
  public final TextView tvHandleTimeTitle;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRemarkTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTitle;

  /**
   * Private, so an instance exists only after bind has found every view; the fields are final and
   * keep pointing at the same views for the binding's life.
   */
  private ItemClientReminderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ImageView ivTag,
      @NonNull View separatorLine, @NonNull TextView tvCategory, @NonNull TextView tvHandleTime,
      @NonNull TextView tvHandleTimeTitle, @NonNull TextView tvRemark,
      @NonNull TextView tvRemarkTitle, @NonNull TextView tvTime, @NonNull TextView tvTimeTitle) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ivTag = ivTag;
    this.separatorLine = separatorLine;
    this.tvCategory = tvCategory;
    this.tvHandleTime = tvHandleTime;
    this.tvHandleTimeTitle = tvHandleTimeTitle;
    this.tvRemark = tvRemark;
    this.tvRemarkTitle = tvRemarkTitle;
    this.tvTime = tvTime;
    this.tvTimeTitle = tvTimeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClientReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClientReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters that fit it, but attachToRoot is
    // false so the inflater returns the item's own root rather than the parent; attaching, if
    // asked for, is done by hand just below.
    View root = inflater.inflate(R.layout.item_client_reminder, parent, false);
    // A true attachToParent with a null parent makes the addView call throw NullPointerException,
    // so callers that pass true must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClientReminderBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it still holds the ID that was not found.
    int id;
    missingId: {
      // Lookups follow field order and stop at the first miss; e.g., with cl_container and iv_tag
      // present but separator_line absent, the block breaks with id equal to R.id.separator_line
      // and the seven later views are never searched.
      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.separator_line;
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_handle_time;
      TextView tvHandleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHandleTime == null) {
        break missingId;
      }

      id = R.id.tv_handle_time_title;
      TextView tvHandleTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHandleTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_remark_title;
      TextView tvRemarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      TextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout, such as a root
      // taken from a different layout.
      return new ItemClientReminderBinding((ConstraintLayout) rootView, clContainer, ivTag,
          separatorLine, tvCategory, tvHandleTime, tvHandleTimeTitle, tvRemark, tvRemarkTitle,
          tvTime, tvTimeTitle);
    }
    // Runs only after a break; the numeric ID is turned into its full resource name so the message
    // points at the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
