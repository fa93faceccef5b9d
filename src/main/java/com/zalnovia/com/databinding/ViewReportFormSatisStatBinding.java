/*
 * Binds the view_report_form_satis_stat layout, holding its root ConstraintLayout and ten
 * children: a PieChartView, the five tag views tagVeryGood, tagGood, tagNormal, tagBad and
 * tagVeryBad, separatorLine, tagView, tvLook and tvTitle. inflate creates the tree and delegates
 * to bind, which fetches each child by id in a fixed order. bind builds the instance only when all
 * ten are present; otherwise it throws, naming the first absent id.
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
import com.zalnovia.com.common.widget.charts.pie.PieChartView;

public final class ViewReportFormSatisStatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PieChartView pieChart;

  @NonNull
  public final View separatorLine;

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

  @NonNull
  public final View tagView;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only path to an instance and every argument has passed its null check
   * there.
   */
  private ViewReportFormSatisStatBinding(@NonNull ConstraintLayout rootView,
      @NonNull PieChartView pieChart, @NonNull View separatorLine, @NonNull View tagBad,
      @NonNull View tagGood, @NonNull View tagNormal, @NonNull View tagVeryBad,
      @NonNull View tagVeryGood, @NonNull View tagView, @NonNull TextView tvLook,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.pieChart = pieChart;
    this.separatorLine = separatorLine;
    this.tagBad = tagBad;
    this.tagGood = tagGood;
    this.tagNormal = tagNormal;
    this.tagVeryBad = tagVeryBad;
    this.tagVeryGood = tagVeryGood;
    this.tagView = tagView;
    this.tvLook = tvLook;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReportFormSatisStatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReportFormSatisStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root rather than the parent;
    // attaching, when requested, happens in the next step.
    View root = inflater.inflate(R.layout.view_report_form_satis_stat, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReportFormSatisStatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Example: if tag_normal is missing, pie_chart through tag_good are found, id becomes
    // R.id.tag_normal, and the break skips the remaining lookups and the constructor, so the
    // exception below names tag_normal.
    missingId: {
      id = R.id.pie_chart;
      // Searches only beneath rootView and returns null on no match; a match of another view type
      // throws ClassCastException at this assignment.
      PieChartView pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.separator_line;
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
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

      id = R.id.tag_view;
      View tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.tv_look;
      TextView tvLook = ViewBindings.findChildViewById(rootView, id);
      if (tvLook == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeed; the root must be a ConstraintLayout for this
      // cast.
      return new ViewReportFormSatisStatBinding((ConstraintLayout) rootView, pieChart, separatorLine,
          tagBad, tagGood, tagNormal, tagVeryBad, tagVeryGood, tagView, tvLook, tvTitle);
    }
    // The message carries the full resource name of the id that failed, not the bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
