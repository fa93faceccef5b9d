/*
 * Wraps the activity_report_form layout so callers get its statistic views and tab bar as typed
 * fields instead of repeated lookups. Either inflate overload builds the view tree and hands its
 * root to bind, which looks up finish_stat_view, satis_stat_view, stat_view and tab_bar in that
 * order. The object is built only when all four are found. It holds no other state: the root and
 * each child reference are fixed at construction.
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
import com.zalnovia.com.main.home.reportform.list.view.ReportFormFinishStatView;
import com.zalnovia.com.main.home.reportform.list.view.ReportFormSatisStatView;
import com.zalnovia.com.main.home.reportform.list.view.ReportFormStatView;
import com.zalnovia.com.main.home.reportform.list.view.ReportFormTabBar;

public final class ActivityReportFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ReportFormFinishStatView finishStatView;

  @NonNull
  public final ReportFormSatisStatView satisStatView;

  @NonNull
  public final ReportFormStatView statView;

  @NonNull
  public final ReportFormTabBar tabBar;

  private ActivityReportFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull ReportFormFinishStatView finishStatView,
      @NonNull ReportFormSatisStatView satisStatView, @NonNull ReportFormStatView statView,
      @NonNull ReportFormTabBar tabBar) {
    this.rootView = rootView;
    this.finishStatView = finishStatView;
    this.satisStatView = satisStatView;
    this.statView = statView;
    this.tabBar = tabBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with no parent, so the inflated root gets no
   * parent-derived layout params and stays unattached.
   */
  @NonNull
  public static ActivityReportFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only supplies layout params, and the view is
    // added by hand below, so bind always receives the inflated root rather than the parent.
    // Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_report_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportFormBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just tried, and the
    // success path returns from inside it. Reaching the code after the block therefore always
    // means a view was missing. For example, if stat_view is absent, id is R.id.stat_view and the
    // exception names that resource.
    missingId: {
      id = R.id.finish_stat_view;
      ReportFormFinishStatView finishStatView = ViewBindings.findChildViewById(rootView, id);
      if (finishStatView == null) {
        break missingId;
      }

      id = R.id.satis_stat_view;
      ReportFormSatisStatView satisStatView = ViewBindings.findChildViewById(rootView, id);
      if (satisStatView == null) {
        break missingId;
      }

      id = R.id.stat_view;
      ReportFormStatView statView = ViewBindings.findChildViewById(rootView, id);
      if (statView == null) {
        break missingId;
      }

      id = R.id.tab_bar;
      ReportFormTabBar tabBar = ViewBindings.findChildViewById(rootView, id);
      if (tabBar == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown even though all four children were found.
      return new ActivityReportFormBinding((ConstraintLayout) rootView, finishStatView,
          satisStatView, statView, tabBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
