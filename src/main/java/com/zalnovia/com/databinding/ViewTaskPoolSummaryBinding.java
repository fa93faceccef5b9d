/*
 * Binds the task pool summary layout, rooted at a ConstraintLayout, to thirteen typed children: a
 * Button, an ImageButton, four ImageViews, a plain View and six TextViews. inflate builds the
 * layout and passes its root to bind. bind resolves each id in a fixed order and either returns a
 * populated binding or throws, naming the first id that is absent. The fields are final, so a
 * binding always refers to the view tree it was bound to.
 */
package com.zalnovia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovia.com.R;

public final class ViewTaskPoolSummaryBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts to ConstraintLayout only after all child lookups pass, so a
   * wrong root type shows up as ClassCastException rather than a missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGrab;

  /**
   * ImageButton extends ImageView, not Button, so btn_hide_summary must be declared as an
   * ImageButton or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageButton btnHideSummary;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivRemark;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ImageView ivTime;

  /**
   * Typed as plain View, so any widget under separator_line is accepted.
   */
  @NonNull
  public final View separatorLine;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTemplateTitle;

  /**
   * Private and called only by bind, so every instance has passed all thirteen lookups; the
   * TextView parameters share a type, so argument order is not checked by the compiler.
   */
  private ViewTaskPoolSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnGrab,
      @NonNull ImageButton btnHideSummary, @NonNull ImageView ivLocation,
      @NonNull ImageView ivRemark, @NonNull ImageView ivTag, @NonNull ImageView ivTime,
      @NonNull View separatorLine, @NonNull TextView tvAddress, @NonNull TextView tvDate,
      @NonNull TextView tvDistance, @NonNull TextView tvRemark, @NonNull TextView tvStatus,
      @NonNull TextView tvTemplateTitle) {
    this.rootView = rootView;
    this.btnGrab = btnGrab;
    this.btnHideSummary = btnHideSummary;
    this.ivLocation = ivLocation;
    this.ivRemark = ivRemark;
    this.ivTag = ivTag;
    this.ivTime = ivTime;
    this.separatorLine = separatorLine;
    this.tvAddress = tvAddress;
    this.tvDate = tvDate;
    this.tvDistance = tvDistance;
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
  public static ViewTaskPoolSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaskPoolSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent only supplies layout params, and attachment
    // happens below.
    View root = inflater.inflate(R.layout.view_task_pool_summary, parent, false);
    if (attachToParent) {
      // Needs a non-null parent: attachToParent true with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaskPoolSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups stop at the first absent view in this order: if both btn_grab and tv_date were
    // missing, the message names btn_grab and tv_date is never searched.
    missingId: {
      id = R.id.btn_grab;
      Button btnGrab = ViewBindings.findChildViewById(rootView, id);
      if (btnGrab == null) {
        break missingId;
      }

      id = R.id.btn_hide_summary;
      ImageButton btnHideSummary = ViewBindings.findChildViewById(rootView, id);
      if (btnHideSummary == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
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

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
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

      // Built only when every lookup above has returned a view; the arguments follow the
      // constructor's parameter order.
      return new ViewTaskPoolSummaryBinding((ConstraintLayout) rootView, btnGrab, btnHideSummary,
          ivLocation, ivRemark, ivTag, ivTime, separatorLine, tvAddress, tvDate, tvDistance,
          tvRemark, tvStatus, tvTemplateTitle);
    }
    // Runs only after a break; id still holds the failed lookup, which is converted to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
