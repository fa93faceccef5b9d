/*
 * Holds the views of one item_contract layout, a tag ImageView, a separator View and ten
 * TextViews, each in a final field. Callers reach a binding through inflate, which creates the
 * layout and then calls bind, or by calling bind on a root they already have. bind searches for
 * the twelve children in a fixed order and builds the binding only when none is missing; otherwise
 * it throws a NullPointerException naming the first absent resource. The root itself gets no ID
 * lookup and is only cast, so it must be a ConstraintLayout.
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
 * Implementing ViewBinding means getRoot must return the layout root; here that is the
 * ConstraintLayout given to bind.
 */
public final class ItemContractBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTag;

  /**
   * Typed as plain View, so any view type under separator_line passes the lookup.
   */
  @NonNull
  public final View separatorLine;

  @NonNull
  public final TextView tvClient;

  @NonNull
  public final TextView tvClientTitle;

  @NonNull
  public final TextView tvCtime;

  @NonNull
  public final TextView tvCtimeTitle;

  @NonNull
  public final TextView tvEtime;

  @NonNull
  public final TextView tvEtimeTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSn;

  @NonNull
  public final TextView tvSnTitle;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private; the only caller is bind, and only after all twelve lookups have returned non-null
   * views.
   */
  private ItemContractBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTag,
      @NonNull View separatorLine, @NonNull TextView tvClient, @NonNull TextView tvClientTitle,
      @NonNull TextView tvCtime, @NonNull TextView tvCtimeTitle, @NonNull TextView tvEtime,
      @NonNull TextView tvEtimeTitle, @NonNull TextView tvName, @NonNull TextView tvSn,
      @NonNull TextView tvSnTitle, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivTag = ivTag;
    this.separatorLine = separatorLine;
    this.tvClient = tvClient;
    this.tvClientTitle = tvClientTitle;
    this.tvCtime = tvCtime;
    this.tvCtimeTitle = tvCtimeTitle;
    this.tvEtime = tvEtime;
    this.tvEtimeTitle = tvEtimeTitle;
    this.tvName = tvName;
    this.tvSn = tvSn;
    this.tvSnTitle = tvSnTitle;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the item root itself, with layout parameters taken
    // from parent when one is given; attaching follows separately.
    View root = inflater.inflate(R.layout.item_contract, parent, false);
    // When this flag is true, parent is dereferenced, so a null parent here throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContractBinding bind(@NonNull View rootView) {
    // Tracks the ID under search; its value at a break is what the error message reports.
    int id;
    missingId: {
      // Search order sets which ID is reported: if tv_ctime and tv_status are both absent, only
      // tv_ctime is named, since the block breaks at the first miss and the later lookups never
      // run.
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

      id = R.id.tv_ctime;
      TextView tvCtime = ViewBindings.findChildViewById(rootView, id);
      if (tvCtime == null) {
        break missingId;
      }

      id = R.id.tv_ctime_title;
      TextView tvCtimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCtimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_etime;
      TextView tvEtime = ViewBindings.findChildViewById(rootView, id);
      if (tvEtime == null) {
        break missingId;
      }

      id = R.id.tv_etime_title;
      TextView tvEtimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEtimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sn;
      TextView tvSn = ViewBindings.findChildViewById(rootView, id);
      if (tvSn == null) {
        break missingId;
      }

      id = R.id.tv_sn_title;
      TextView tvSnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSnTitle == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ItemContractBinding((ConstraintLayout) rootView, ivTag, separatorLine, tvClient,
          tvClientTitle, tvCtime, tvCtimeTitle, tvEtime, tvEtimeTitle, tvName, tvSn, tvSnTitle,
          tvStatus);
    }
    // Executed only after a break; the resource name is resolved from the stored ID so the message
    // shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
