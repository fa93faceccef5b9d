/*
 * Holds only the root of R.layout.view_segment_control, a LinearLayout; inflate creates the tree
 * and bind checks for null and casts, with no child views looked up by id.
 */
package com.zalnovia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnovia.com.R;

public final class ViewSegmentControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewSegmentControlBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSegmentControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSegmentControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the segment root rather than the parent and lets the parent set layout params;
    // attaching then happens below, requiring a non-null parent.
    View root = inflater.inflate(R.layout.view_segment_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSegmentControlBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a LinearLayout.
    return new ViewSegmentControlBinding((LinearLayout) rootView);
  }
}
