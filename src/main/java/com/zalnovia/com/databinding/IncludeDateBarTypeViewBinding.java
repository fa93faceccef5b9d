package com.zalnovia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovia.com.R;

/**
 * Holds the inflated include_date_bar_type_view layout: a LinearLayout with the six preset range
 * buttons of the date bar (today, yesterday, this / last week, this / last month).
 */
public final class IncludeDateBarTypeViewBinding implements ViewBinding {
  /**
   * The layout root must be a LinearLayout; bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLastMonth;

  @NonNull
  public final Button btnLastWeek;

  @NonNull
  public final Button btnTheMonth;

  @NonNull
  public final Button btnTheWeek;

  @NonNull
  public final Button btnToday;

  @NonNull
  public final Button btnYesterday;

  private IncludeDateBarTypeViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnLastMonth, @NonNull Button btnLastWeek, @NonNull Button btnTheMonth,
      @NonNull Button btnTheWeek, @NonNull Button btnToday, @NonNull Button btnYesterday) {
    this.rootView = rootView;
    this.btnLastMonth = btnLastMonth;
    this.btnLastWeek = btnLastWeek;
    this.btnTheMonth = btnTheMonth;
    this.btnTheWeek = btnTheWeek;
    this.btnToday = btnToday;
    this.btnYesterday = btnYesterday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDateBarTypeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDateBarTypeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached: with attach true, inflate would return the parent and bind would
    // search the wrong view.
    View root = inflater.inflate(R.layout.include_date_bar_type_view, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDateBarTypeViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btn_last_month;
      // findChildViewById looks through rootView's descendants, not at rootView itself.
      Button btnLastMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnLastMonth == null) {
        break missingId;
      }

      id = R.id.btn_last_week;
      Button btnLastWeek = ViewBindings.findChildViewById(rootView, id);
      if (btnLastWeek == null) {
        break missingId;
      }

      id = R.id.btn_the_month;
      Button btnTheMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnTheMonth == null) {
        break missingId;
      }

      id = R.id.btn_the_week;
      Button btnTheWeek = ViewBindings.findChildViewById(rootView, id);
      if (btnTheWeek == null) {
        break missingId;
      }

      id = R.id.btn_today;
      Button btnToday = ViewBindings.findChildViewById(rootView, id);
      if (btnToday == null) {
        break missingId;
      }

      id = R.id.btn_yesterday;
      Button btnYesterday = ViewBindings.findChildViewById(rootView, id);
      if (btnYesterday == null) {
        break missingId;
      }

      // A root of any other view type throws ClassCastException here.
      return new IncludeDateBarTypeViewBinding((LinearLayout) rootView, btnLastMonth, btnLastWeek,
          btnTheMonth, btnTheWeek, btnToday, btnYesterday);
    }
    // The name has the form "package:type/entry", e.g. "com.zalnovia.com:id/btn_today".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, keeping the @NonNull return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
