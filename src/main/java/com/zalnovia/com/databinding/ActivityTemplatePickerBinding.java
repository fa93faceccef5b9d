/*
 * Binds the views of R.layout.activity_template_picker to typed fields. inflate builds the view
 * tree, adds it to a parent if asked, and passes the root to bind. bind looks up nine child views
 * by id in a fixed order and builds the binding only when every lookup succeeds, with the root
 * cast to ConstraintLayout. The first absent view stops the lookups, and the error path turns its
 * id into a NullPointerException that names the resource. Because the constructor is private and
 * reached only from there, a binding never holds a null field.
 */
package com.zalnovia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zhpan.indicator.IndicatorView;
import com.zalnovia.com.R;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityTemplatePickerBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view object that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnDismiss;

  @NonNull
  public final Button btnTemplateManager;

  @NonNull
  public final IndicatorView indicator;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final GifImageView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvWeek;

  private ActivityTemplatePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnDismiss, @NonNull Button btnTemplateManager,
      @NonNull IndicatorView indicator, @NonNull ImageView ivBackground,
      @NonNull GifImageView loadingView, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvDay, @NonNull TextView tvMonth, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.btnTemplateManager = btnTemplateManager;
    this.indicator = indicator;
    this.ivBackground = ivBackground;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.tvDay = tvDay;
    this.tvMonth = tvMonth;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemplatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view tree is built detached and the caller decides
    // where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false: passing true would make inflate return the parent instead of the
    // layout root, and bind needs the layout root. The parent is still passed so the root gets
    // layout params suited to that container.
    View root = inflater.inflate(R.layout.activity_template_picker, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so in that case parent must be non-null or addView
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemplatePickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in field order. If btn_dismiss is present but btn_template_manager is absent,
      // id still holds R.id.btn_template_manager when the break runs, and the message names that
      // id.
      id = R.id.btn_dismiss;
      ImageButton btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.btn_template_manager;
      Button btnTemplateManager = ViewBindings.findChildViewById(rootView, id);
      if (btnTemplateManager == null) {
        break missingId;
      }

      id = R.id.indicator;
      IndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.loading_view;
      GifImageView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout, and it
      // runs only after all nine lookups have found a view.
      return new ActivityTemplatePickerBinding((ConstraintLayout) rootView, btnDismiss,
          btnTemplateManager, indicator, ivBackground, loadingView, recyclerView, tvDay, tvMonth,
          tvWeek);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // points at the layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
