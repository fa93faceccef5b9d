/*
 * Binds the goods picker search layout to final fields: a search EditText, a complete button, a
 * refresh layout and a search-bar container. inflate hands the new tree to bind, which checks each
 * of the four ids in turn and throws on the first one not found.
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

public final class ActivityGoodsPickerSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnComplete;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RefreshLayout refreshLayout;

  /**
   * Found by id as a child, unlike rootView, and typed as ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout searchBar;

  private ActivityGoodsPickerSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnComplete, @NonNull EditText etSearch,
      @NonNull RefreshLayout refreshLayout, @NonNull ConstraintLayout searchBar) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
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
  public static ActivityGoodsPickerSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsPickerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only shapes the root's layout params. Attaching happens through addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_goods_picker_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsPickerSearchBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.btn_complete;
      Button btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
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

      // Reached only when all four lookups succeed. The root cast throws ClassCastException for
      // any other root type.
      return new ActivityGoodsPickerSearchBinding((ConstraintLayout) rootView, btnComplete, etSearch,
          refreshLayout, searchBar);
    }
    // getResourceName turns the failing int id into its resource name for the message, for example
    // one ending in et_search when that field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
