/*
 * Binds the view_homepage_footer layout, whose root is a ConstraintLayout with no child views
 * exposed by id. The inflate overloads build it and pass the root to bind, which only rejects null
 * and casts it.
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

public final class ViewHomepageFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewHomepageFooterBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomepageFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomepageFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_homepage_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomepageFooterBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only failure checked here. A non-null view
    // that is not a ConstraintLayout fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewHomepageFooterBinding((ConstraintLayout) rootView);
  }
}
