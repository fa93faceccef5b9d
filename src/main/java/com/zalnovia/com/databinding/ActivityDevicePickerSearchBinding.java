/*
 * Binds the device picker search layout to four typed views: a confirm Button, an EditText, a
 * RefreshLayout and a ConstraintLayout search bar. Here the search bar is a plain ConstraintLayout
 * found by id, not a nested binding as in the picker binding. As elsewhere, inflate ends in bind,
 * which fails fast with the name of the first missing id.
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

public final class ActivityDevicePickerSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout searchBar;

  /**
   * Private, so instances come only from bind, which has already checked that every child argument
   * is non-null.
   */
  private ActivityDevicePickerSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull EditText etSearch, @NonNull RefreshLayout refreshLayout,
      @NonNull ConstraintLayout searchBar) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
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
  public static ActivityDevicePickerSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back detached and the caller attaches
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevicePickerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_device_picker_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevicePickerSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks to this label; leaving the block skips the constructor and goes
    // straight to the error path.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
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
      ConstraintLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      // All four views are non-null at this point, matching the @NonNull fields. The root itself
      // is never null-checked, only cast.
      return new ActivityDevicePickerSearchBinding((ConstraintLayout) rootView, btnConfirm, etSearch,
          refreshLayout, searchBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
