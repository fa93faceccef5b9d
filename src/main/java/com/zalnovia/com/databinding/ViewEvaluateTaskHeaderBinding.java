/*
 * Binds the view_evaluate_task_header layout, a ConstraintLayout root with sixteen required
 * children: an ImageButton, a nested ConstraintLayout, a plain View and thirteen TextViews. They
 * are found by id and exposed as public final fields. The inflate overloads create the tree and
 * delegate to bind, which checks each child in a fixed order. bind either returns a fully
 * populated holder or throws for the first child missing, so a holder never has a null field.
 */
package com.zalnovia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovia.com.R;

public final class ViewEvaluateTaskHeaderBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which satisfies the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnPhone;

  /**
   * Typed as ConstraintLayout, so a view of another class under detail_layout fails the typed
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout detailLayout;

  /**
   * Declared as a plain View, so any view class under separator_line satisfies bind.
   */
  @NonNull
  public final View separatorLine;

  @NonNull
  public final TextView tvClient;

  @NonNull
  public final TextView tvClientTitle;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvEndTimeTitle;

  @NonNull
  public final TextView tvFirstWord;

  @NonNull
  public final TextView tvHandler;

  @NonNull
  public final TextView tvHandlerTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeTitle;

  private ViewEvaluateTaskHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnPhone, @NonNull ConstraintLayout detailLayout,
      @NonNull View separatorLine, @NonNull TextView tvClient, @NonNull TextView tvClientTitle,
      @NonNull TextView tvEndTime, @NonNull TextView tvEndTimeTitle,
      @NonNull TextView tvFirstWord, @NonNull TextView tvHandler,
      @NonNull TextView tvHandlerTitle, @NonNull TextView tvName, @NonNull TextView tvPhoneNumber,
      @NonNull TextView tvTime, @NonNull TextView tvTimeTitle, @NonNull TextView tvType,
      @NonNull TextView tvTypeTitle) {
    this.rootView = rootView;
    this.btnPhone = btnPhone;
    this.detailLayout = detailLayout;
    this.separatorLine = separatorLine;
    this.tvClient = tvClient;
    this.tvClientTitle = tvClientTitle;
    this.tvEndTime = tvEndTime;
    this.tvEndTimeTitle = tvEndTimeTitle;
    this.tvFirstWord = tvFirstWord;
    this.tvHandler = tvHandler;
    this.tvHandlerTitle = tvHandlerTitle;
    this.tvName = tvName;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvTime = tvTime;
    this.tvTimeTitle = tvTimeTitle;
    this.tvType = tvType;
    this.tvTypeTitle = tvTypeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEvaluateTaskHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching, so the root's layout attributes
    // produce no params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEvaluateTaskHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, because with true it would return the
    // parent rather than the layout root that bind needs. The parent still supplies layout params
    // for the root.
    View root = inflater.inflate(R.layout.view_evaluate_task_header, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation succeeds; with attachToParent true, a null parent
      // throws NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEvaluateTaskHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the earliest is
      // reported. For example, if tv_client and tv_type are both absent, the message names
      // tv_client.
      id = R.id.btn_phone;
      ImageButton btnPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnPhone == null) {
        break missingId;
      }

      id = R.id.detail_layout;
      ConstraintLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.separator_line;
      // findChildViewById searches the views below rootView, so a view with this id nested
      // anywhere under the root is accepted.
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

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_end_time_title;
      TextView tvEndTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_first_word;
      TextView tvFirstWord = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstWord == null) {
        break missingId;
      }

      id = R.id.tv_handler;
      TextView tvHandler = ViewBindings.findChildViewById(rootView, id);
      if (tvHandler == null) {
        break missingId;
      }

      id = R.id.tv_handler_title;
      TextView tvHandlerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHandlerTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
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

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type_title;
      TextView tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the cast throws ClassCastException if the
      // bound view is not a ConstraintLayout.
      return new ViewEvaluateTaskHeaderBinding((ConstraintLayout) rootView, btnPhone, detailLayout,
          separatorLine, tvClient, tvClientTitle, tvEndTime, tvEndTimeTitle, tvFirstWord, tvHandler,
          tvHandlerTitle, tvName, tvPhoneNumber, tvTime, tvTimeTitle, tvType, tvTypeTitle);
    }
    // getResourceName turns the numeric id into a readable package:id/name string for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
