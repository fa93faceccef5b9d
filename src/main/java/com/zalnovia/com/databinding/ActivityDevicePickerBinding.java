/*
 * Binds the device picker layout to a RefreshLayout and a search bar that is wrapped in its own
 * ViewSearchBarBinding. inflate builds the tree and delegates to bind. bind checks refresh_layout
 * first, then search_bar, and returns a binding only if both exist.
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

public final class ActivityDevicePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RefreshLayout refreshLayout;

  /**
   * Holds the ViewSearchBarBinding made from the search_bar view, not the view itself.
   */
  @NonNull
  public final ViewSearchBarBinding searchBar;

  private ActivityDevicePickerBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityDevicePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevicePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_device_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevicePickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.refresh_layout;
      RefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search_bar;
      // Fetched as a plain View and handed to ViewSearchBarBinding.bind, which receives it only
      // after the null check.
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      ViewSearchBarBinding binding_searchBar = ViewSearchBarBinding.bind(searchBar);

      return new ActivityDevicePickerBinding((ConstraintLayout) rootView, refreshLayout,
          binding_searchBar);
    }
    // Reached only by a break. With refresh_layout present and search_bar absent, id still equals
    // R.id.search_bar, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
