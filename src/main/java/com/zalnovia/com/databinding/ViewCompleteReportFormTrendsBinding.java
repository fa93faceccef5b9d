/*
 * Binds the report trends layout: a TrendsChartView, a separator view and three text views under a
 * ConstraintLayout root. Both inflate overloads end in bind, which checks each child in a fixed
 * order. bind builds an instance only when all five children are present. The first absent child
 * stops binding with a NullPointerException naming its id.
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
import com.zalnovia.com.common.widget.charts.trends.TrendsChartView;

public final class ViewCompleteReportFormTrendsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * findChildViewById returns this view typed as TrendsChartView, so a view of another class under
   * chart_view fails with a ClassCastException at the assignment in bind.
   */
  @NonNull
  public final TrendsChartView chartView;

  @NonNull
  public final View separatorLine;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTrendsTitle;

  /**
   * Stores the root and the five children; called only from bind.
   */
  private ViewCompleteReportFormTrendsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TrendsChartView chartView, @NonNull View separatorLine, @NonNull TextView tvNumber,
      @NonNull TextView tvTitle, @NonNull TextView tvTrendsTitle) {
    this.rootView = rootView;
    this.chartView = chartView;
    this.separatorLine = separatorLine;
    this.tvNumber = tvNumber;
    this.tvTitle = tvTitle;
    this.tvTrendsTitle = tvTrendsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCompleteReportFormTrendsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout parameters declared on the root are not applied until the
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCompleteReportFormTrendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToParent false gives the root layout parameters suited to
    // the parent and still returns the root itself.
    View root = inflater.inflate(R.layout.view_complete_report_form_trends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCompleteReportFormTrendsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // For example, if tv_title is missing but chart_view, separator_line and tv_number exist,
    // three lookups succeed and the fourth breaks with id set to tv_title.
    missingId: {
      id = R.id.chart_view;
      TrendsChartView chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.separator_line;
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_trends_title;
      TextView tvTrendsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendsTitle == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the root must be a ConstraintLayout for this
      // cast to pass.
      return new ViewCompleteReportFormTrendsBinding((ConstraintLayout) rootView, chartView,
          separatorLine, tvNumber, tvTitle, tvTrendsTitle);
    }
    // Looks up the name of the failing id, so the message identifies which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
