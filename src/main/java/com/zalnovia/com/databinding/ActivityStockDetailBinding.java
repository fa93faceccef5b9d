/*
 * Binds the activity_stock_detail layout to typed view fields for a stock detail screen with a
 * header, a loading overlay holding a GIF, and tabs over a ViewPager2. inflate reads the layout,
 * attaches it to a parent if asked, and passes the root to bind. bind looks up each child by id
 * and returns a binding only when all five are present. Otherwise it throws a NullPointerException
 * naming the first missing id, so callers never get a partly filled binding.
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

import com.google.android.material.tabs.TabLayout;
import com.zalnovia.com.R;
import com.zalnovia.com.main.home.stock.list.detail.view.StockDetailHeaderView;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityStockDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StockDetailHeaderView headerView;

  @NonNull
  public final GifImageView loadingGif;

  @NonNull
  public final ConstraintLayout loadingView;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so every instance comes from bind, which has already checked each view for null.
   */
  private ActivityStockDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull StockDetailHeaderView headerView, @NonNull GifImageView loadingGif,
      @NonNull ConstraintLayout loadingView, @NonNull TabLayout tabs,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.loadingGif = loadingGif;
    this.loadingView = loadingView;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached; the
    // caller must add it, e.g. via setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent only supplies layout params for the root, and
    // the explicit addView below does any attaching. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_stock_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.header_view;
      // findChildViewById returns a generic type, so if header_view were some other view class,
      // this assignment would throw ClassCastException rather than return null.
      StockDetailHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.loading_gif;
      GifImageView loadingGif = ViewBindings.findChildViewById(rootView, id);
      if (loadingGif == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ConstraintLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast requires the layout's root to be a
      // ConstraintLayout.
      return new ActivityStockDetailBinding((ConstraintLayout) rootView, headerView, loadingGif,
          loadingView, tabs, viewPager);
    }
    // id still holds the lookup that failed; if loading_view and tabs are both absent, the message
    // names loading_view because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
