/*
 * Maps the activity_client_log layout to typed fields, including a nested binding for an included
 * layout. The inflate methods end in bind, which finds each required view by ID and throws, naming
 * the first one missing. Otherwise it passes them all to the private constructor, and getRoot
 * returns the ConstraintLayout bind was given.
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
import com.zalnovia.com.common.widget.loadmore.RefreshLayout;

/**
 * Binding for activity_client_log.xml.
 */
public final class ActivityClientLogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeDateBarTypeViewBinding dateBarTypeView;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final View viewMenuBackground;

  private ActivityClientLogBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeDateBarTypeViewBinding dateBarTypeView,
      @NonNull RefreshLayout refreshLayout, @NonNull View viewMenuBackground) {
    this.rootView = rootView;
    this.dateBarTypeView = dateBarTypeView;
    this.refreshLayout = refreshLayout;
    this.viewMenuBackground = viewMenuBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClientLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent. Attaching
    // is done by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_client_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientLogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.date_bar_type_view;
      // Found as a plain View because it is the root of an included layout.
      // IncludeDateBarTypeViewBinding.bind wraps it next, so callers reach its children through
      // that nested binding.
      View dateBarTypeView = ViewBindings.findChildViewById(rootView, id);
      if (dateBarTypeView == null) {
        break missingId;
      }
      IncludeDateBarTypeViewBinding binding_dateBarTypeView = IncludeDateBarTypeViewBinding.bind(dateBarTypeView);

      id = R.id.refresh_layout;
      RefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.view_menu_background;
      View viewMenuBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewMenuBackground == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new ActivityClientLogBinding((ConstraintLayout) rootView, binding_dateBarTypeView,
          refreshLayout, viewMenuBackground);
    }
    // Only a break reaches here. id still holds the lookup that returned null, so the message
    // names that view, e.g. id/refresh_layout if only that one is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
