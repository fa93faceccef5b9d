/*
 * Gives typed references to the views of the activity_all_task layout, including custom
 * search-menu and scroll-tab widgets and a ViewPager2. inflate builds the tree and passes its root
 * to bind. bind looks up four required ids in a fixed order and constructs the binding only when
 * all four are found. If an id is absent, bind throws a NullPointerException that names it.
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
import androidx.viewpager2.widget.ViewPager2;

import com.zalnovia.com.R;
import com.zalnovia.com.common.widget.ScrollTabBar;
import com.zalnovia.com.common.widget.SearchMenuBar;

public final class ActivityAllTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SearchMenuBar searchBar;

  @NonNull
  public final ScrollTabBar tabBar;

  @NonNull
  public final View viewMenuBackground;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityAllTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull SearchMenuBar searchBar, @NonNull ScrollTabBar tabBar,
      @NonNull View viewMenuBackground, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.searchBar = searchBar;
    this.tabBar = tabBar;
    this.viewMenuBackground = viewMenuBackground;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that the parent contributes layout params without adding the view; the
    // explicit addView that follows requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_all_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllTaskBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.search_bar;
      SearchMenuBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.tab_bar;
      ScrollTabBar tabBar = ViewBindings.findChildViewById(rootView, id);
      if (tabBar == null) {
        break missingId;
      }

      id = R.id.view_menu_background;
      View viewMenuBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewMenuBackground == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast is the last check; a matching tree whose root is not a ConstraintLayout
      // still fails here with a ClassCastException.
      return new ActivityAllTaskBinding((ConstraintLayout) rootView, searchBar, tabBar,
          viewMenuBackground, viewPager);
    }
    // With search_bar and tab_bar found but view_menu_background absent, id is left at
    // view_menu_background and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
