/*
 * Wraps the root ConstraintLayout of the view_report_form_blank layout, which exposes no child
 * views, so inflating or binding gives an object whose only content is that root.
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

public final class ViewReportFormBlankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewReportFormBlankBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReportFormBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReportFormBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which is
    // what bind needs; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.view_report_form_blank, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReportFormBlankBinding bind(@NonNull View rootView) {
    // A null root throws with the message rootView; a root that is not a ConstraintLayout fails
    // the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewReportFormBlankBinding((ConstraintLayout) rootView);
  }
}
