/*
 * Binds the activity_notice layout and exposes a RefreshLayout, a SearchMenuBar and a plain View
 * under the root. bind resolves them in that order and builds the binding only if all three exist;
 * otherwise it throws a NullPointerException naming the first missing id.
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
import com.zalnovia.com.common.widget.SearchMenuBar;
import com.zalnovia.com.common.widget.loadmore.RefreshLayout;

public final class ActivityNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final SearchMenuBar searchBar;

  /**
   * Typed as a plain View, so a view of any class under view_menu_background passes the lookup.
   */
  @NonNull
  public final View viewMenuBackground;

  private ActivityNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RefreshLayout refreshLayout, @NonNull SearchMenuBar searchBar,
      @NonNull View viewMenuBackground) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.searchBar = searchBar;
    this.viewMenuBackground = viewMenuBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching is done by hand, so attachToParent
    // alone decides whether it happens.
    View root = inflater.inflate(R.layout.activity_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.refresh_layout;
      // RefreshLayout and SearchMenuBar are project widgets; the generic lookup is cast to them on
      // assignment, so a wrong class under these ids throws a ClassCastException, not the
      // missing-id error.
      RefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search_bar;
      SearchMenuBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.view_menu_background;
      View viewMenuBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewMenuBackground == null) {
        break missingId;
      }

      // All three lookups succeeded; the root cast requires the top view of activity_notice to be
      // a ConstraintLayout.
      return new ActivityNoticeBinding((ConstraintLayout) rootView, refreshLayout, searchBar,
          viewMenuBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
