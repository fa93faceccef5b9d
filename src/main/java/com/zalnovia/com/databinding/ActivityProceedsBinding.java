/*
 * Wraps the inflated proceeds layout, whose root is a ConstraintLayout, and holds typed references
 * to its date bar, summary row, refresh layout and two text views. Both inflate overloads inflate
 * the layout and pass the result to bind. bind is the single path that builds an instance: it
 * looks each view up by id in a fixed order and stops at the first one that is absent. The
 * constructor is private, so every instance has all six references set and callers never need to
 * check them for null. The nested date bar is held as its own binding object rather than as a raw
 * view.
 */
package com.zalnovia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovia.com.R;
import com.zalnovia.com.common.widget.loadmore.RefreshLayout;

public final class ActivityProceedsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeDateBarTypeViewBinding dateBarTypeView;

  @NonNull
  public final LinearLayout llSummary;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final TextView tvProceedsMoney;

  @NonNull
  public final TextView tvProceedsNumber;

  private ActivityProceedsBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeDateBarTypeViewBinding dateBarTypeView, @NonNull LinearLayout llSummary,
      @NonNull RefreshLayout refreshLayout, @NonNull TextView tvProceedsMoney,
      @NonNull TextView tvProceedsNumber) {
    this.rootView = rootView;
    this.dateBarTypeView = dateBarTypeView;
    this.llSummary = llSummary;
    this.refreshLayout = refreshLayout;
    this.tvProceedsMoney = tvProceedsMoney;
    this.tvProceedsNumber = tvProceedsNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ActivityProceedsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProceedsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. Attaching is done separately below so that the returned view is
    // always the layout root and never parent.
    View root = inflater.inflate(R.layout.activity_proceeds, parent, false);
    // If attachToParent is true and parent is null, this branch throws a NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProceedsBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so when a lookup fails and control breaks out of the
    // block, the exception names the first missing view in lookup order.
    int id;
    missingId: {
      id = R.id.date_bar_type_view;
      View dateBarTypeView = ViewBindings.findChildViewById(rootView, id);
      if (dateBarTypeView == null) {
        break missingId;
      }
      // The included date bar is wrapped by its own bind call, which runs before ll_summary is
      // looked up, so a failure inside that include surfaces before any later view is checked.
      IncludeDateBarTypeViewBinding binding_dateBarTypeView = IncludeDateBarTypeViewBinding.bind(dateBarTypeView);

      id = R.id.ll_summary;
      LinearLayout llSummary = ViewBindings.findChildViewById(rootView, id);
      if (llSummary == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      RefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_proceeds_money;
      TextView tvProceedsMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvProceedsMoney == null) {
        break missingId;
      }

      id = R.id.tv_proceeds_number;
      TextView tvProceedsNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvProceedsNumber == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a ConstraintLayout; any other root type
      // throws ClassCastException here even when every child was found.
      return new ActivityProceedsBinding((ConstraintLayout) rootView, binding_dateBarTypeView,
          llSummary, refreshLayout, tvProceedsMoney, tvProceedsNumber);
    }
    // For example, with ll_summary absent the message reads "Missing required view with ID: "
    // followed by the full resource name of ll_summary.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
