/*
 * Binds activity_satis_report_form to a date bar, which is held as a nested
 * IncludeDateBarTypeViewBinding rather than a raw view, and a RecyclerView. inflate builds the
 * tree and passes the root to bind. bind finds the included view by its ID, binds it through the
 * nested binding class, and then looks up recycler_view. It throws with the resource name of the
 * first ID it cannot find.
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

public final class ActivitySatisReportFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A binding object, not a view. Its own fields expose the included layout's children, and
   * getRoot gives the view found by date_bar_type_view.
   */
  @NonNull
  public final IncludeDateBarTypeViewBinding dateBarTypeView;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivitySatisReportFormBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivitySatisReportFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySatisReportFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back; the parent is then added to by hand,
    // and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_satis_report_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySatisReportFormBinding bind(@NonNull View rootView) {
    int id;
    // A miss breaks out with id on the failing ID; only when both lookups succeed does the return
    // inside the block run.
    missingId: {
      id = R.id.date_bar_type_view;
      View dateBarTypeView = ViewBindings.findChildViewById(rootView, id);
      if (dateBarTypeView == null) {
        break missingId;
      }
      // The nested bind runs before recycler_view is searched, so any exception it raises comes
      // before a missing recycler_view is reported.
      IncludeDateBarTypeViewBinding binding_dateBarTypeView = IncludeDateBarTypeViewBinding.bind(dateBarTypeView);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new ActivitySatisReportFormBinding((ConstraintLayout) rootView,
          binding_dateBarTypeView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
