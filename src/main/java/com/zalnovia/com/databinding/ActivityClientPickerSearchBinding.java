/*
 * Exposes the activity_client_picker_search layout through the typed fields btnCancel, etSearch,
 * refreshLayout and searchBar. The inflate methods end in bind, which looks up each by ID and
 * throws, naming the first one missing. Otherwise it hands them to the private constructor, so no
 * field of a built instance is null. getRoot returns the ConstraintLayout bind was given.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovia.com.R;
import com.zalnovia.com.common.widget.loadmore.RefreshLayout;

/**
 * Binding for activity_client_picker_search.xml.
 */
public final class ActivityClientPickerSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout searchBar;

  private ActivityClientPickerSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull EditText etSearch, @NonNull RefreshLayout refreshLayout,
      @NonNull ConstraintLayout searchBar) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.etSearch = etSearch;
    this.refreshLayout = refreshLayout;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClientPickerSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientPickerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root. The manual addView below then
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_client_picker_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientPickerSearchBinding bind(@NonNull View rootView) {
    // Holds the ID under lookup so the throw after a break can name the missing view.
    int id;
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

      id = R.id.refresh_layout;
      RefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search_bar;
      // search_bar is bound here as a plain ConstraintLayout, not as a nested binding; the cast
      // fails if the XML element is of another class.
      ConstraintLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout at the layout's top.
      return new ActivityClientPickerSearchBinding((ConstraintLayout) rootView, btnCancel, etSearch,
          refreshLayout, searchBar);
    }
    // For example, with et_search absent, btn_cancel is found, id holds R.id.et_search, and the
    // message ends in id/et_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
