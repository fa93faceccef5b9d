/*
 * Gives typed access to the views of the activity_client_detail layout, so callers need no lookups
 * of their own. Both inflate methods end in bind, which can also be called on a view tree that
 * already exists. bind looks up each required child by ID and stops at the first one absent; only
 * when all are found does it build the instance. The constructor is private and is called only
 * from bind after every null check, so each field of a returned instance is non-null, and getRoot
 * returns the same view bind was given.
 */
package com.zalnovia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zalnovia.com.R;
import com.zalnovia.com.main.home.client.detail.view.ClientDetailHeaderView;

import pl.droidsonroids.gif.GifImageView;

/**
 * Binding for activity_client_detail.xml.
 */
public final class ActivityClientDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final Button btnHandle;

  @NonNull
  public final TextView btnMore;

  @NonNull
  public final Button btnWriteLog;

  @NonNull
  public final ClientDetailHeaderView headerView;

  @NonNull
  public final GifImageView loadingGif;

  @NonNull
  public final ConstraintLayout loadingView;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityClientDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomBar, @NonNull Button btnHandle, @NonNull TextView btnMore,
      @NonNull Button btnWriteLog, @NonNull ClientDetailHeaderView headerView,
      @NonNull GifImageView loadingGif, @NonNull ConstraintLayout loadingView,
      @NonNull TabLayout tabs, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.btnHandle = btnHandle;
    this.btnMore = btnMore;
    this.btnWriteLog = btnWriteLog;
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
  public static ActivityClientDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // parameters and the returned view is the layout's own root. The add happens by hand below, so
    // bind never receives the parent.
    View root = inflater.inflate(R.layout.activity_client_detail, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientDetailBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after any break it still names the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.bottom_bar;
      // findChildViewById searches below rootView and returns null when no descendant has the ID;
      // a null breaks out of the block to the throw.
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btn_handle;
      Button btnHandle = ViewBindings.findChildViewById(rootView, id);
      if (btnHandle == null) {
        break missingId;
      }

      id = R.id.btn_more;
      TextView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_write_log;
      Button btnWriteLog = ViewBindings.findChildViewById(rootView, id);
      if (btnWriteLog == null) {
        break missingId;
      }

      id = R.id.header_view;
      ClientDetailHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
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

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // fails here with ClassCastException.
      return new ActivityClientDetailBinding((ConstraintLayout) rootView, bottomBar, btnHandle,
          btnMore, btnWriteLog, headerView, loadingGif, loadingView, tabs, viewPager);
    }
    // Reached only by a break. Lookups run in field order, so only the first missing view is
    // named. If btn_write_log were absent, the three earlier lookups would succeed, id would hold
    // R.id.btn_write_log, and the message would end in id/btn_write_log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
