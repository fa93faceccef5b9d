/*
 * Binds the activity_my_storehouse_bills layout, which holds an included date bar, an IconTabBar
 * and a ViewPager2. During bind the included view is handed to IncludeDateBarTypeViewBinding, so
 * this binding exposes that nested binding rather than the raw view. Lookups run date bar, tab
 * bar, then pager, and stop at the first id that is missing.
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

public final class ActivityMyStorehouseBillsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding object rather than a view, built by IncludeDateBarTypeViewBinding.bind from
   * the view found under date_bar_type_view.
   */
  @NonNull
  public final IncludeDateBarTypeViewBinding dateBarTypeView;

  @NonNull
  public final IconTabBar tabBar;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityMyStorehouseBillsBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeDateBarTypeViewBinding dateBarTypeView, @NonNull IconTabBar tabBar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.dateBarTypeView = dateBarTypeView;
    this.tabBar = tabBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyStorehouseBillsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyStorehouseBillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_storehouse_bills, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyStorehouseBillsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.date_bar_type_view;
      // Looked up as a plain View, since it is only handed on to the nested binding's bind below.
      View dateBarTypeView = ViewBindings.findChildViewById(rootView, id);
      if (dateBarTypeView == null) {
        break missingId;
      }
      // Any exception the nested bind throws propagates from here before tab_bar and view_pager
      // are looked up, and is not turned into the missing-id message below.
      IncludeDateBarTypeViewBinding binding_dateBarTypeView = IncludeDateBarTypeViewBinding.bind(dateBarTypeView);

      id = R.id.tab_bar;
      IconTabBar tabBar = ViewBindings.findChildViewById(rootView, id);
      if (tabBar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityMyStorehouseBillsBinding((ConstraintLayout) rootView,
          binding_dateBarTypeView, tabBar, viewPager);
    }
    // Only the three outer ids can reach this line; ids inside the included view are not checked
    // by this method.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
