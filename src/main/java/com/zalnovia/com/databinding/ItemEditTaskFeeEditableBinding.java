/*
 * Binds the item_edit_task_fee_editable layout so its NumberEditText, ImageView and TextView are
 * reachable as typed fields alongside the ConstraintLayout root. Instances come only from bind,
 * called directly or through inflate, and exist only when all three children were found.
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
import com.zalnovia.com.common.widget.NumberEditText;

/**
 * Editable fee item view binding.
 */
public final class ItemEditTaskFeeEditableBinding implements ViewBinding {
  /**
   * Property rootView, type ConstraintLayout.
   */
  @NonNull private final ConstraintLayout rootView;

  /**
   * Property etSubtitle, type NumberEditText.
   */
  @NonNull public final NumberEditText etSubtitle;

  /**
   * Property ivArrow, type ImageView.
   */
  @NonNull public final ImageView ivArrow;

  /**
   * Property tvTitle, type TextView.
   */
  @NonNull public final TextView tvTitle;

  /**
   * Receives the views bind has already checked; none of them is modified here.
   */
  private ItemEditTaskFeeEditableBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumberEditText etSubtitle, @NonNull ImageView ivArrow, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etSubtitle = etSubtitle;
    this.ivArrow = ivArrow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditTaskFeeEditableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditTaskFeeEditableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent passed and attach false, the root gets LayoutParams from parent but is not yet
    // inside it; the check below decides whether it is added.
    View view = inflater.inflate(R.layout.item_edit_task_fee_editable, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemEditTaskFeeEditableBinding bind(@NonNull View rootView) {
    // Look up each child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.et_subtitle;
      // The assignment enforces the NumberEditText type, so a view of another class under
      // et_subtitle throws ClassCastException here rather than being reported as missing.
      NumberEditText etSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (etSubtitle == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException after all
      // lookups have passed.
      return new ItemEditTaskFeeEditableBinding((ConstraintLayout) rootView, etSubtitle, ivArrow,
          tvTitle);
    }
    // Checks run et_subtitle, iv_arrow, tv_title; if iv_arrow and tv_title are both absent, only
    // iv_arrow is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
