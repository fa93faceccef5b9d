/*
 * Wraps the activity_client_picker layout in a RefreshLayout field and a nested binding for an
 * included search bar. The inflate methods end in bind, which finds both by ID and throws, naming
 * the first one missing. Otherwise it builds the instance, and getRoot returns the
 * ConstraintLayout bind was given.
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
 * Binding for activity_client_picker.xml.
 */
public final class ActivityClientPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final ViewSearchBarBinding searchBar;

  private ActivityClientPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RefreshLayout refreshLayout, @NonNull ViewSearchBarBinding searchBar) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClientPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, is returned and bound.
    // Attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_client_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.refresh_layout;
      RefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search_bar;
      // Looked up as a plain View because it is an included layout's root.
      // ViewSearchBarBinding.bind wraps it next, so callers get its children through searchBar.
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      ViewSearchBarBinding binding_searchBar = ViewSearchBarBinding.bind(searchBar);

      return new ActivityClientPickerBinding((ConstraintLayout) rootView, refreshLayout,
          binding_searchBar);
    }
    // Reached only by a break, with id holding the lookup that returned null. refresh_layout is
    // checked first, so it is the one named even if both are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
