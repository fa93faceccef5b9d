/*
 * Wraps the location permission check screen, whose layout exposes no child views by ID; the root
 * ConstraintLayout itself is the only bound view. bind performs no lookups, so it cannot fail for
 * a missing ID, only for a null root or a root that is not a ConstraintLayout.
 */
package com.zalnovia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalnovia.com.R;

public final class ActivityCheckLocationPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  private ActivityCheckLocationPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckLocationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckLocationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_check_location_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckLocationPermissionBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the cast and end up stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // main and rootView are the same object, so binding.main and getRoot() return the same view.
    ConstraintLayout main = (ConstraintLayout) rootView;

    return new ActivityCheckLocationPermissionBinding((ConstraintLayout) rootView, main);
  }
}
