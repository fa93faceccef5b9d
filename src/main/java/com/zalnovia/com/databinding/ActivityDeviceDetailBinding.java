/*
 * Maps the device detail layout to eight typed child views: a bottom bar ConstraintLayout, a
 * Button btnBind, a TextView btnMore, a DeviceDetailHeaderView, a loading ConstraintLayout with a
 * GifImageView, a TabLayout and a ViewPager2. Both inflate overloads funnel into bind, which
 * checks the ids in declaration order and constructs the binding only after all eight are found.
 * The fields are final, so the view references stay fixed for the object's life.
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
import com.zalnovia.com.main.home.device.detail.detail.view.DeviceDetailHeaderView;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityDeviceDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final Button btnBind;

  /**
   * Declared as TextView, not Button, so the view with id btn_more must be a TextView or subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView btnMore;

  @NonNull
  public final DeviceDetailHeaderView headerView;

  @NonNull
  public final GifImageView loadingGif;

  @NonNull
  public final ConstraintLayout loadingView;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityDeviceDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomBar, @NonNull Button btnBind, @NonNull TextView btnMore,
      @NonNull DeviceDetailHeaderView headerView, @NonNull GifImageView loadingGif,
      @NonNull ConstraintLayout loadingView, @NonNull TabLayout tabs,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.btnBind = btnBind;
    this.btnMore = btnMore;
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
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_device_detail, parent, false);
    // When attachToParent is true, the root is added as the parent's last child; the parent was
    // used during inflation only as a source of layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in this order: bottom_bar, btn_bind, btn_more, header_view, loading_gif,
    // loading_view, tabs, view_pager. If both loading_gif and tabs are missing, only loading_gif
    // is reported, because the block exits at the first null.
    missingId: {
      id = R.id.bottom_bar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btn_bind;
      Button btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.btn_more;
      TextView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.header_view;
      DeviceDetailHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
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

      return new ActivityDeviceDetailBinding((ConstraintLayout) rootView, bottomBar, btnBind,
          btnMore, headerView, loadingGif, loadingView, tabs, viewPager);
    }
    // getResourceName turns the int id into a package:type/name string, so the message names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
