/*
 * Connects the activity_client_sea layout to typed fields: two custom views, clientFilterView and
 * menuBar, a RefreshLayout and a plain View. The inflate methods end in bind, which looks up each
 * by ID and throws, naming the first one missing. Otherwise it builds the instance through the
 * private constructor, so no field of a built instance is null. getRoot returns the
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
import com.zalnovia.com.main.home.client.list.view.ClientFilterView;
import com.zalnovia.com.main.home.client.list.view.ClientTopMenuBar;

/**
 * Binding for activity_client_sea.xml.
 */
public final class ActivityClientSeaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClientFilterView clientFilterView;

  @NonNull
  public final ClientTopMenuBar menuBar;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final View viewMenuBackground;

  private ActivityClientSeaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClientFilterView clientFilterView, @NonNull ClientTopMenuBar menuBar,
      @NonNull RefreshLayout refreshLayout, @NonNull View viewMenuBackground) {
    this.rootView = rootView;
    this.clientFilterView = clientFilterView;
    this.menuBar = menuBar;
    this.refreshLayout = refreshLayout;
    this.viewMenuBackground = viewMenuBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClientSeaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientSeaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned and bound. addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_client_sea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientSeaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.client_filter_view;
      // The result is cast to ClientFilterView, so the XML element with this ID must be that class
      // or a subclass.
      ClientFilterView clientFilterView = ViewBindings.findChildViewById(rootView, id);
      if (clientFilterView == null) {
        break missingId;
      }

      id = R.id.menu_bar;
      ClientTopMenuBar menuBar = ViewBindings.findChildViewById(rootView, id);
      if (menuBar == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      RefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.view_menu_background;
      // Typed as a plain View, so any element class works for view_menu_background.
      View viewMenuBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewMenuBackground == null) {
        break missingId;
      }

      return new ActivityClientSeaBinding((ConstraintLayout) rootView, clientFilterView, menuBar,
          refreshLayout, viewMenuBackground);
    }
    // id holds the lookup that failed. Lookups run client_filter_view, menu_bar, refresh_layout,
    // view_menu_background, so a missing menu_bar is the one reported even if later views are also
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
