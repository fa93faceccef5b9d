/*
 * Binds the task detail header layout, rooted at a ConstraintLayout, to twenty-six typed child
 * references: fourteen TextViews, eight ImageViews, two ConstraintLayouts, one LinearLayout and
 * one plain View. inflate builds the layout and passes its root to bind. bind looks up each id in
 * a fixed order and either returns a populated binding or throws a NullPointerException naming the
 * first id it could not find. The fields are final with no setters, so a binding stays tied to the
 * single view tree it was built from.
 */
package com.zalnovia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovia.com.R;

public final class ViewTaskDetailHeaderBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a ConstraintLayout; the cast in bind runs only after every child
   * lookup succeeds, so a missing child is reported before a wrong root type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The btn fields are typed TextView, so a Button under these ids also works, but any widget that
   * is not a TextView fails with ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final TextView btnAssign;

  @NonNull
  public final TextView btnPhone;

  @NonNull
  public final TextView btnRoute;

  @NonNull
  public final TextView btnTime;

  @NonNull
  public final ConstraintLayout clAddress1;

  @NonNull
  public final ConstraintLayout clAddress2;

  @NonNull
  public final LinearLayout clientLayout;

  @NonNull
  public final ImageView ivClient;

  @NonNull
  public final ImageView ivClient2;

  @NonNull
  public final ImageView ivDot1;

  @NonNull
  public final ImageView ivDot2;

  @NonNull
  public final ImageView ivDotLine;

  @NonNull
  public final ImageView ivOvertime;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final ImageView ivUrgent;

  /**
   * Typed as plain View, so whatever widget carries separator_line satisfies the lookup.
   */
  @NonNull
  public final View separatorLine;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddress2;

  @NonNull
  public final TextView tvClient;

  @NonNull
  public final TextView tvClient2;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDistance2;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTaskNumber;

  @NonNull
  public final TextView tvTaskNumberTitle;

  @NonNull
  public final TextView tvTime;

  /**
   * Called only from bind, which passes views in this parameter order; many parameters share a
   * type, so swapping two TextView arguments would still compile but wire views to the wrong
   * fields.
   */
  private ViewTaskDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAssign, @NonNull TextView btnPhone, @NonNull TextView btnRoute,
      @NonNull TextView btnTime, @NonNull ConstraintLayout clAddress1,
      @NonNull ConstraintLayout clAddress2, @NonNull LinearLayout clientLayout,
      @NonNull ImageView ivClient, @NonNull ImageView ivClient2, @NonNull ImageView ivDot1,
      @NonNull ImageView ivDot2, @NonNull ImageView ivDotLine, @NonNull ImageView ivOvertime,
      @NonNull ImageView ivTime, @NonNull ImageView ivUrgent, @NonNull View separatorLine,
      @NonNull TextView tvAddress, @NonNull TextView tvAddress2, @NonNull TextView tvClient,
      @NonNull TextView tvClient2, @NonNull TextView tvDistance, @NonNull TextView tvDistance2,
      @NonNull TextView tvStatus, @NonNull TextView tvTaskNumber,
      @NonNull TextView tvTaskNumberTitle, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnAssign = btnAssign;
    this.btnPhone = btnPhone;
    this.btnRoute = btnRoute;
    this.btnTime = btnTime;
    this.clAddress1 = clAddress1;
    this.clAddress2 = clAddress2;
    this.clientLayout = clientLayout;
    this.ivClient = ivClient;
    this.ivClient2 = ivClient2;
    this.ivDot1 = ivDot1;
    this.ivDot2 = ivDot2;
    this.ivDotLine = ivDotLine;
    this.ivOvertime = ivOvertime;
    this.ivTime = ivTime;
    this.ivUrgent = ivUrgent;
    this.separatorLine = separatorLine;
    this.tvAddress = tvAddress;
    this.tvAddress2 = tvAddress2;
    this.tvClient = tvClient;
    this.tvClient2 = tvClient2;
    this.tvDistance = tvDistance;
    this.tvDistance2 = tvDistance2;
    this.tvStatus = tvStatus;
    this.tvTaskNumber = tvTaskNumber;
    this.tvTaskNumberTitle = tvTaskNumberTitle;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaskDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaskDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the binding controls attachment below; the parent still
    // lets the inflater give the root layout params suited to that container.
    View root = inflater.inflate(R.layout.view_task_detail_header, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent; a null parent
      // throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaskDetailHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // All twenty-six lookups run in this order and stop at the first failure: with both iv_urgent
    // and tv_status absent, only iv_urgent is reported, because it is searched first.
    missingId: {
      id = R.id.btn_assign;
      TextView btnAssign = ViewBindings.findChildViewById(rootView, id);
      if (btnAssign == null) {
        break missingId;
      }

      id = R.id.btn_phone;
      TextView btnPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnPhone == null) {
        break missingId;
      }

      id = R.id.btn_route;
      TextView btnRoute = ViewBindings.findChildViewById(rootView, id);
      if (btnRoute == null) {
        break missingId;
      }

      id = R.id.btn_time;
      TextView btnTime = ViewBindings.findChildViewById(rootView, id);
      if (btnTime == null) {
        break missingId;
      }

      id = R.id.cl_address1;
      ConstraintLayout clAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (clAddress1 == null) {
        break missingId;
      }

      id = R.id.cl_address2;
      ConstraintLayout clAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (clAddress2 == null) {
        break missingId;
      }

      id = R.id.client_layout;
      LinearLayout clientLayout = ViewBindings.findChildViewById(rootView, id);
      if (clientLayout == null) {
        break missingId;
      }

      id = R.id.iv_client;
      ImageView ivClient = ViewBindings.findChildViewById(rootView, id);
      if (ivClient == null) {
        break missingId;
      }

      id = R.id.iv_client2;
      ImageView ivClient2 = ViewBindings.findChildViewById(rootView, id);
      if (ivClient2 == null) {
        break missingId;
      }

      id = R.id.iv_dot1;
      ImageView ivDot1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDot1 == null) {
        break missingId;
      }

      id = R.id.iv_dot2;
      ImageView ivDot2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDot2 == null) {
        break missingId;
      }

      id = R.id.iv_dot_line;
      ImageView ivDotLine = ViewBindings.findChildViewById(rootView, id);
      if (ivDotLine == null) {
        break missingId;
      }

      id = R.id.iv_overtime;
      ImageView ivOvertime = ViewBindings.findChildViewById(rootView, id);
      if (ivOvertime == null) {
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
      // Any View subclass is accepted, because the target variable is typed View.
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address2;
      TextView tvAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress2 == null) {
        break missingId;
      }

      id = R.id.tv_client;
      TextView tvClient = ViewBindings.findChildViewById(rootView, id);
      if (tvClient == null) {
        break missingId;
      }

      id = R.id.tv_client2;
      TextView tvClient2 = ViewBindings.findChildViewById(rootView, id);
      if (tvClient2 == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_distance2;
      TextView tvDistance2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance2 == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_task_number;
      TextView tvTaskNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskNumber == null) {
        break missingId;
      }

      id = R.id.tv_task_number_title;
      TextView tvTaskNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskNumberTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Arguments must keep the constructor's parameter order; the root cast happens here, after
      // every lookup has succeeded.
      return new ViewTaskDetailHeaderBinding((ConstraintLayout) rootView, btnAssign, btnPhone,
          btnRoute, btnTime, clAddress1, clAddress2, clientLayout, ivClient, ivClient2, ivDot1,
          ivDot2, ivDotLine, ivOvertime, ivTime, ivUrgent, separatorLine, tvAddress, tvAddress2,
          tvClient, tvClient2, tvDistance, tvDistance2, tvStatus, tvTaskNumber, tvTaskNumberTitle,
          tvTime);
    }
    // Reached only by a break; getResourceName yields the package:type/entry form, for example
    // com.zalnovia.com:id/tv_time if the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
