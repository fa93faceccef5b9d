/*
 * Binds the reminder screen layout to a typed object holding its search menu bar, scrolling tab
 * bar, a menu background view and a ViewPager2 under a ConstraintLayout root. inflate creates the
 * hierarchy and passes it to bind. bind checks search_bar, tab_bar, view_menu_background and
 * view_pager in that order and throws on the first one absent. Only bind calls the private
 * constructor, so an instance always carries all four views.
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

public final class ActivityReminderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SearchMenuBar searchBar;

  @NonNull
  public final ScrollTabBar tabBar;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewMenuBackground;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityReminderBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attachment happens below so the returned view is
    // always the layout root.
    View root = inflater.inflate(R.layout.activity_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReminderBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the exception after the block can name it.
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

      // Example: if the first three views are found but view_pager is missing, the break leaves id
      // as R.id.view_pager and the message ends with its resource name.
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even with all four
      // children present.
      return new ActivityReminderBinding((ConstraintLayout) rootView, searchBar, tabBar,
          viewMenuBackground, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
