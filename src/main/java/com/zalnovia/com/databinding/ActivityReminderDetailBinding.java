/*
 * Binds the reminder detail layout to a typed object. It holds a header view, a TabLayout and
 * ViewPager2, a bottom bar with create, handle and more controls, and a loading overlay made of a
 * ConstraintLayout and a GIF view. inflate creates the hierarchy and hands it to bind, which looks
 * up nine children in a fixed order and builds the object only when all are present. The first
 * absent id ends the lookup with a NullPointerException naming it. The constructor is private, so
 * every field of an instance is non-null and never reassigned.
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
import com.zalnovia.com.main.home.reminder.detail.detail.view.ReminderDetailHeaderView;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityReminderDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final Button btnCreate;

  @NonNull
  public final Button btnHandle;

  /**
   * Bound as a TextView, not a Button, so the layout's btn_more element must be a TextView or a
   * subclass of it.
   */
  @NonNull
  public final TextView btnMore;

  /**
   * Only the header view itself is held; none of its inner views are bound here.
   */
  @NonNull
  public final ReminderDetailHeaderView headerView;

  /**
   * The layout element must be a GifImageView or a subclass; any other type fails at the
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final GifImageView loadingGif;

  @NonNull
  public final ConstraintLayout loadingView;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityReminderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomBar, @NonNull Button btnCreate, @NonNull Button btnHandle,
      @NonNull TextView btnMore, @NonNull ReminderDetailHeaderView headerView,
      @NonNull GifImageView loadingGif, @NonNull ConstraintLayout loadingView,
      @NonNull TabLayout tabs, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.btnCreate = btnCreate;
    this.btnHandle = btnHandle;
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
  public static ActivityReminderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReminderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params, and attachment happens separately, so the method
    // returns the layout root either way. A null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_reminder_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReminderDetailBinding bind(@NonNull View rootView) {
    // Each lookup overwrites id before searching, so after a break id names the first missing view
    // and later ones are not looked up.
    int id;
    missingId: {
      id = R.id.bottom_bar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btn_create;
      Button btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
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

      // Example: with bottom_bar, btn_create, btn_handle and btn_more found but header_view
      // missing, the break leaves id as R.id.header_view and the four remaining lookups are
      // skipped.
      id = R.id.header_view;
      ReminderDetailHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only after all nine lookups succeed; throws ClassCastException if the root is not
      // a ConstraintLayout.
      return new ActivityReminderDetailBinding((ConstraintLayout) rootView, bottomBar, btnCreate,
          btnHandle, btnMore, headerView, loadingGif, loadingView, tabs, viewPager);
    }
    // getResourceName throws Resources.NotFoundException instead of returning a name if id is not
    // a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
