/*
 * Gives typed access to the pie-chart report layout: the inflate overloads build the view tree
 * from R.layout.view_satis_report_form_pie and pass its root to bind, which looks up the chart
 * container, the pie chart, the separator, the ScrollTabBar and five tag views by id and stores
 * them in final fields. A binding exists only when all nine child views are found; otherwise bind
 * throws first, so callers never get a partly filled instance.
 */
package com.zalnovia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovia.com.R;
import com.zalnovia.com.common.widget.ScrollTabBar;
import com.zalnovia.com.common.widget.charts.pie.PieChartView;

public final class ViewSatisReportFormPieBinding implements ViewBinding {
  /**
   * The layout root itself, returned by getRoot; every public field below is a view found beneath
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout chartLayout;

  @NonNull
  public final PieChartView pieChart;

  @NonNull
  public final View separatorLine;

  @NonNull
  public final ScrollTabBar tabBar;

  @NonNull
  public final View tagBad;

  @NonNull
  public final View tagGood;

  @NonNull
  public final View tagNormal;

  @NonNull
  public final View tagVeryBad;

  @NonNull
  public final View tagVeryGood;

  private ViewSatisReportFormPieBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout chartLayout, @NonNull PieChartView pieChart,
      @NonNull View separatorLine, @NonNull ScrollTabBar tabBar, @NonNull View tagBad,
      @NonNull View tagGood, @NonNull View tagNormal, @NonNull View tagVeryBad,
      @NonNull View tagVeryGood) {
    this.rootView = rootView;
    this.chartLayout = chartLayout;
    this.pieChart = pieChart;
    this.separatorLine = separatorLine;
    this.tabBar = tabBar;
    this.tagBad = tagBad;
    this.tagGood = tagGood;
    this.tagNormal = tagNormal;
    this.tagVeryBad = tagVeryBad;
    this.tagVeryGood = tagVeryGood;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSatisReportFormPieBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSatisReportFormPieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so inflate returns the layout root, not the parent, and bind
    // gets the right view; the parent still supplies layout params, and attaching happens by hand
    // below.
    View root = inflater.inflate(R.layout.view_satis_report_form_pie, parent, false);
    // With attachToParent true, parent must be non-null, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSatisReportFormPieBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in this order and the first null leaves the block with id still naming that
    // view, so only the first gap is reported: with tag_bad and tag_good both absent, the message
    // names tag_bad.
    missingId: {
      id = R.id.chart_layout;
      ConstraintLayout chartLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartLayout == null) {
        break missingId;
      }

      id = R.id.pie_chart;
      PieChartView pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.separator_line;
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      id = R.id.tab_bar;
      ScrollTabBar tabBar = ViewBindings.findChildViewById(rootView, id);
      if (tabBar == null) {
        break missingId;
      }

      id = R.id.tag_bad;
      View tagBad = ViewBindings.findChildViewById(rootView, id);
      if (tagBad == null) {
        break missingId;
      }

      id = R.id.tag_good;
      View tagGood = ViewBindings.findChildViewById(rootView, id);
      if (tagGood == null) {
        break missingId;
      }

      id = R.id.tag_normal;
      View tagNormal = ViewBindings.findChildViewById(rootView, id);
      if (tagNormal == null) {
        break missingId;
      }

      id = R.id.tag_very_bad;
      View tagVeryBad = ViewBindings.findChildViewById(rootView, id);
      if (tagVeryBad == null) {
        break missingId;
      }

      id = R.id.tag_very_good;
      View tagVeryGood = ViewBindings.findChildViewById(rootView, id);
      if (tagVeryGood == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ViewSatisReportFormPieBinding((ConstraintLayout) rootView, chartLayout, pieChart,
          separatorLine, tabBar, tagBad, tagGood, tagNormal, tagVeryBad, tagVeryGood);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
