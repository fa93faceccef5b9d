/*
 * Binds the activity_newly_report_form layout, which has an included date bar wrapped in
 * IncludeDateBarTypeViewBinding and a RecyclerView under the root. bind finds and wraps the
 * included view first, then looks up the RecyclerView, and throws a NullPointerException naming
 * the first id not found.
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

public final class ActivityNewlyReportFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the same nested binding type as ActivityMyStorehouseBillsBinding, so the include under
   * date_bar_type_view is bound the same way in both.
   */
  @NonNull
  public final IncludeDateBarTypeViewBinding dateBarTypeView;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityNewlyReportFormBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityNewlyReportFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewlyReportFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; a null parent with attachToParent false gives a
    // root that is attached nowhere.
    View root = inflater.inflate(R.layout.activity_newly_report_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewlyReportFormBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.date_bar_type_view;
      View dateBarTypeView = ViewBindings.findChildViewById(rootView, id);
      if (dateBarTypeView == null) {
        break missingId;
      }
      // Any exception from the nested bind surfaces here, ahead of the recycler_view check.
      IncludeDateBarTypeViewBinding binding_dateBarTypeView = IncludeDateBarTypeViewBinding.bind(dateBarTypeView);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Stores the nested binding rather than the raw included view found above.
      return new ActivityNewlyReportFormBinding((ConstraintLayout) rootView,
          binding_dateBarTypeView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
