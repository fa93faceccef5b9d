/*
 * Binds the item_closed_reminder layout, which has the same ten views as ItemClientReminderBinding
 * plus tv_client and tv_client_title. All twelve required children are held in final fields. Both
 * inflate methods finish in bind, which searches for the children in a fixed order; the first
 * missing one stops the search and is reported by resource name in a NullPointerException. Once
 * constructed, a binding keeps the same view references, and getRoot returns the root that bind
 * received.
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
 * Implementing ViewBinding lets code that handles any binding obtain the layout root through
 * getRoot without knowing this class.
 */
public final class ItemClosedReminderBinding implements ViewBinding {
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
  public final TextView tvClient;

  @NonNull
  public final TextView tvClientTitle;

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

  private ItemClosedReminderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ImageView ivTag,
      @NonNull View separatorLine, @NonNull TextView tvCategory, @NonNull TextView tvClient,
      @NonNull TextView tvClientTitle, @NonNull TextView tvHandleTime,
      @NonNull TextView tvHandleTimeTitle, @NonNull TextView tvRemark,
      @NonNull TextView tvRemarkTitle, @NonNull TextView tvTime, @NonNull TextView tvTimeTitle) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ivTag = ivTag;
    this.separatorLine = separatorLine;
    this.tvCategory = tvCategory;
    this.tvClient = tvClient;
    this.tvClientTitle = tvClientTitle;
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
  public static ItemClosedReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the new root detached and without layout
    // parameters taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClosedReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching is handled separately so the method can return
    // the item root in both cases.
    View root = inflater.inflate(R.layout.item_closed_reminder, parent, false);
    // If attachToParent is true, parent must not be null, since addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClosedReminderBinding bind(@NonNull View rootView) {
    // Reassigned before each search, so when a break happens it names the view that failed.
    int id;
    missingId: {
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

      // Example of the stop rule: if every view up to tv_category is present but tv_client is
      // missing, the block breaks here with id equal to R.id.tv_client, and the seven views after
      // it are not searched.
      id = R.id.tv_client;
      TextView tvClient = ViewBindings.findChildViewById(rootView, id);
      if (tvClient == null) {
        break missingId;
      }

      id = R.id.tv_client_title;
      TextView tvClientTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClientTitle == null) {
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

      // All twelve lookups succeeded; the root is cast to ConstraintLayout, which throws
      // ClassCastException for a root of another type.
      return new ItemClosedReminderBinding((ConstraintLayout) rootView, clContainer, ivTag,
          separatorLine, tvCategory, tvClient, tvClientTitle, tvHandleTime, tvHandleTimeTitle,
          tvRemark, tvRemarkTitle, tvTime, tvTimeTitle);
    }
    // Only reachable through a break; getResourceName turns the stored numeric ID into a readable
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
