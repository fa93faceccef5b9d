/*
 * Binds the item_edit_task_fee_non_editable layout to typed fields for a plain View, two TextViews
 * and the ConstraintLayout root. bind, reached directly or through inflate, returns an instance
 * only when all three children exist; otherwise it throws NullPointerException naming the missing
 * one.
 */
package com.zalnovia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovia.com.R;

/**
 * Non-editable fee item view binding.
 */
public final class ItemEditTaskFeeNonEditableBinding implements ViewBinding {
  /**
   * Property rootView, type ConstraintLayout.
   */
  @NonNull private final ConstraintLayout rootView;

  /**
   * Property separatorLine, type View.
   */
  @NonNull public final View separatorLine;

  /**
   * Property tvSubtitle, type TextView.
   */
  @NonNull public final TextView tvSubtitle;

  /**
   * Property tvTitle, type TextView.
   */
  @NonNull public final TextView tvTitle;

  /**
   * Holds what bind found; separatorLine is kept as a plain View, so only View methods such as
   * setVisibility are available on it without a cast.
   */
  private ItemEditTaskFeeNonEditableBinding(@NonNull ConstraintLayout rootView,
      @NonNull View separatorLine, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.separatorLine = separatorLine;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditTaskFeeNonEditableBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the returned root is detached, and its layout attributes are not
    // turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditTaskFeeNonEditableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.item_edit_task_fee_non_editable, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemEditTaskFeeNonEditableBinding bind(@NonNull View rootView) {
    // Look up each child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.separator_line;
      // Because the variable is typed View, a view of any class under separator_line satisfies
      // this assignment; only its absence fails the check.
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout causes ClassCastException here, not the missing-view
      // error.
      return new ItemEditTaskFeeNonEditableBinding((ConstraintLayout) rootView, separatorLine,
          tvSubtitle, tvTitle);
    }
    // With both tv_subtitle and tv_title missing, the checks stop at tv_subtitle, so that is the
    // ID in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
