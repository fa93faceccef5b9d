/*
 * Binds the device search layout to a cancel Button, an EditText, a RecyclerView and a
 * ConstraintLayout search bar. The static inflate overloads and bind are the only ways to get an
 * instance. bind requires all four ids under the given root and otherwise throws a
 * NullPointerException carrying the missing id's resource name.
 */
package com.zalnovia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovia.com.R;

public final class ActivityDeviceSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final EditText etSearch;

  /**
   * Only the RecyclerView reference is held; nothing here sets an adapter or a layout manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout searchBar;

  private ActivityDeviceSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull EditText etSearch, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout searchBar) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.etSearch = etSearch;
    this.recyclerView = recyclerView;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated anew on each call, so two calls yield two independent view trees and
    // bindings.
    View root = inflater.inflate(R.layout.activity_device_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: in a layout without et_search, btn_cancel is found, then the lookup stops at
    // et_search, and recycler_view and search_bar are never looked up.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_bar;
      ConstraintLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      return new ActivityDeviceSearchBinding((ConstraintLayout) rootView, btnCancel, etSearch,
          recyclerView, searchBar);
    }
    // The resource name is computed only on failure, so a successful bind does no string work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
