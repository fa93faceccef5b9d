/*
 * Binds the activity_stock_list layout: a toolbar with back and title buttons, a search bar
 * include, an icon tab bar, a refresh layout and a menu background view. inflate builds the view
 * tree and bind resolves the seven children by id in a fixed order. The search_bar include is
 * wrapped in its own ViewMenuSearchBarBinding, so its inner views are resolved by that class. A
 * missing id stops bind at once with a NullPointerException naming that id; no binding is
 * returned.
 */
package com.zalnovia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovia.com.R;
import com.zalnovia.com.common.widget.icontabbar.IconTabBar;
import com.zalnovia.com.common.widget.loadmore.RefreshLayout;

public final class ActivityStockListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnTitle;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final ViewMenuSearchBarBinding searchBar;

  @NonNull
  public final IconTabBar tabBar;

  @NonNull
  public final ConstraintLayout toolBar;

  @NonNull
  public final View viewMenuBackground;

  /**
   * searchBar is a nested binding, not a view; its root view is reached through the nested
   * binding's own getRoot.
   */
  private ActivityStockListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnBack,
      @NonNull Button btnTitle, @NonNull RefreshLayout refreshLayout,
      @NonNull ViewMenuSearchBarBinding searchBar, @NonNull IconTabBar tabBar,
      @NonNull ConstraintLayout toolBar, @NonNull View viewMenuBackground) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnTitle = btnTitle;
    this.refreshLayout = refreshLayout;
    this.searchBar = searchBar;
    this.tabBar = tabBar;
    this.toolBar = toolBar;
    this.viewMenuBackground = viewMenuBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root correct layout params without
    // attaching it twice; the addView below is the only attach. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_stock_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_title;
      Button btnTitle = ViewBindings.findChildViewById(rootView, id);
      if (btnTitle == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      RefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search_bar;
      // Looked up as a plain View because only the include's root is needed here; its inner views
      // are typed by the nested binding.
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      // Binding the include happens before tab_bar is checked, so an error raised by the nested
      // bind surfaces before any check of the later ids.
      ViewMenuSearchBarBinding binding_searchBar = ViewMenuSearchBarBinding.bind(searchBar);

      id = R.id.tab_bar;
      IconTabBar tabBar = ViewBindings.findChildViewById(rootView, id);
      if (tabBar == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      ConstraintLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.view_menu_background;
      View viewMenuBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewMenuBackground == null) {
        break missingId;
      }

      // All seven lookups have passed; the cast assumes the layout root is a ConstraintLayout.
      return new ActivityStockListBinding((ConstraintLayout) rootView, btnBack, btnTitle,
          refreshLayout, binding_searchBar, tabBar, toolBar, viewMenuBackground);
    }
    // id names the first failed lookup in source order, e.g. a layout lacking both tool_bar and
    // view_menu_background reports tool_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
