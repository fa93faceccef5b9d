/*
 * Binds the activity_storehouse_bills layout: an included date bar, an icon tab bar and a
 * ViewPager2. inflate builds the tree and hands the root to bind. bind wraps the date bar include
 * in its own IncludeDateBarTypeViewBinding, then finds the tab bar and pager, throwing a
 * NullPointerException naming the first missing id.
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

public final class ActivityStorehouseBillsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding over the included layout; that layout's inner views are reached through this
   * object, not through fields here.
   */
  @NonNull
  public final IncludeDateBarTypeViewBinding dateBarTypeView;

  @NonNull
  public final IconTabBar tabBar;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityStorehouseBillsBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityStorehouseBillsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStorehouseBillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done below so it happens once. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_storehouse_bills, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStorehouseBillsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.date_bar_type_view;
      View dateBarTypeView = ViewBindings.findChildViewById(rootView, id);
      if (dateBarTypeView == null) {
        break missingId;
      }
      // The nested bind runs before tab_bar and view_pager are checked, so a failure inside the
      // include surfaces first.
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

      // All three lookups passed; the cast needs a ConstraintLayout root.
      return new ActivityStorehouseBillsBinding((ConstraintLayout) rootView, binding_dateBarTypeView,
          tabBar, viewPager);
    }
    // If date_bar_type_view is absent the message names it, whatever the state of the other two
    // ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
