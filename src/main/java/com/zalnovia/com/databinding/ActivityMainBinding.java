/*
 * Inflates the activity_main layout, or wraps an existing view tree of it, and exposes its
 * container frame, tab bar and three badge image views as fields. Both inflate overloads end in
 * bind, which looks up each required child by id and throws a NullPointerException naming the
 * first id it cannot find. The constructor only assigns references, so the object stays valid
 * exactly as long as that view tree does.
 */
package com.zalnovia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.zalnovia.com.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the view it receives to this type, so a root of any other class
   * fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final BGABadgeImageView ivHome;

  @NonNull
  public final BGABadgeImageView ivMe;

  @NonNull
  public final BGABadgeImageView ivMsg;

  @NonNull
  public final LinearLayout mainTabBar;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flContainer,
      @NonNull BGABadgeImageView ivHome, @NonNull BGABadgeImageView ivMe,
      @NonNull BGABadgeImageView ivMsg, @NonNull LinearLayout mainTabBar) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivHome = ivHome;
    this.ivMe = ivMe;
    this.ivMsg = ivMsg;
    this.mainTabBar = mainTabBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done by hand below, never by this call.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_home;
      BGABadgeImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_me;
      BGABadgeImageView ivMe = ViewBindings.findChildViewById(rootView, id);
      if (ivMe == null) {
        break missingId;
      }

      id = R.id.iv_msg;
      BGABadgeImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.main_tab_bar;
      LinearLayout mainTabBar = ViewBindings.findChildViewById(rootView, id);
      if (mainTabBar == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, flContainer, ivHome, ivMe, ivMsg,
          mainTabBar);
    }
    // Turns the numeric id into its full resource name, such as package:id/iv_me when iv_me is the
    // first view not found, even if later ids are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
