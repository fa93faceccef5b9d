/*
 * Binds the device screen layout to typed fields: a search bar wrapped in its own
 * ViewDeviceSearchBarBinding, an IconTabBar, a plain background view and a ViewPager2. inflate
 * builds the tree from activity_device, adds it to a parent if asked, and hands the root to bind.
 * bind resolves the four children in order and fails on the first missing one, so a caller never
 * receives a half-filled object.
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
import com.zalnovia.com.common.widget.icontabbar.IconTabBar;

public final class ActivityDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding object built from the search_bar view, not the view itself.
   */
  @NonNull
  public final ViewDeviceSearchBarBinding searchBar;

  @NonNull
  public final IconTabBar tabBar;

  @NonNull
  public final View viewMenuBackground;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewDeviceSearchBarBinding searchBar, @NonNull IconTabBar tabBar,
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
  public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form with no parent and no attach, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.search_bar;
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a real view; tab_bar
      // and the later ids are checked after it.
      ViewDeviceSearchBarBinding binding_searchBar = ViewDeviceSearchBarBinding.bind(searchBar);

      id = R.id.tab_bar;
      IconTabBar tabBar = ViewBindings.findChildViewById(rootView, id);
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

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException rather than the missing-view error.
      return new ActivityDeviceBinding((ConstraintLayout) rootView, binding_searchBar, tabBar,
          viewMenuBackground, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
