/*
 * Binds the activity_stock_list_search layout: a search bar container holding an EditText and a
 * cancel button, above a RefreshLayout. inflate builds the tree and bind resolves the four
 * children in order, btn_cancel, et_search, refresh_layout, search_bar. It throws a
 * NullPointerException naming the first id it cannot find.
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

public final class ActivityStockListSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RefreshLayout refreshLayout;

  /**
   * Here search_bar is a plain ConstraintLayout, unlike the stock list screen where the same id is
   * an include with its own binding.
   */
  @NonNull
  public final ConstraintLayout searchBar;

  private ActivityStockListSearchBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityStockListSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is left to the explicit addView so the
    // view is never attached twice. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_stock_list_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockListSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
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
      ConstraintLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view; the root cast needs a ConstraintLayout
      // root.
      return new ActivityStockListSearchBinding((ConstraintLayout) rootView, btnCancel, etSearch,
          refreshLayout, searchBar);
    }
    // If both et_search and search_bar are missing, the message names et_search, the earlier
    // check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
