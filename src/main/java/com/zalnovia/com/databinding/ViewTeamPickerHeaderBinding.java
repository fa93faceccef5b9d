/*
 * Wraps the team picker header layout, a ConstraintLayout with no child references; bind only
 * checks for null and casts, so the binding offers nothing beyond getRoot.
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

public final class ViewTeamPickerHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewTeamPickerHeaderBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTeamPickerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTeamPickerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; if attachToParent is true the root is added below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_team_picker_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTeamPickerHeaderBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a null at runtime, so this check gives a
    // NullPointerException that names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout fails here with ClassCastException.
    return new ViewTeamPickerHeaderBinding((ConstraintLayout) rootView);
  }
}
