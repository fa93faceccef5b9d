/*
 * Binds the charge report form screen: a recycler view, and an included date bar layout exposed
 * through its own binding object. bind finds the include's root view by ID and wraps it with
 * IncludeDateBarTypeViewBinding.bind. It then finds the list, and throws with the resource name of
 * the first ID not found.
 */
package com.zalnovia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovia.com.R;

public final class ActivityChargeReportFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is a nested binding rather than a View, so callers reach the included layout's
   * children through it.
   */
  @NonNull
  public final IncludeDateBarTypeViewBinding dateBarTypeView;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityChargeReportFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeDateBarTypeViewBinding dateBarTypeView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.dateBarTypeView = dateBarTypeView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargeReportFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargeReportFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false, so bind receives the inflated root rather than parent.
    View root = inflater.inflate(R.layout.activity_charge_report_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargeReportFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.date_bar_type_view;
      View dateBarTypeView = ViewBindings.findChildViewById(rootView, id);
      if (dateBarTypeView == null) {
        break missingId;
      }
      // The include is wrapped as soon as it is found, before recycler_view is checked. The nested
      // binding is what gets stored, not the raw view.
      IncludeDateBarTypeViewBinding binding_dateBarTypeView = IncludeDateBarTypeViewBinding.bind(dateBarTypeView);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityChargeReportFormBinding((ConstraintLayout) rootView,
          binding_dateBarTypeView, recyclerView);
    }
    // Reached through either break, when id names date_bar_type_view or recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
