/*
 * Binds a layout with no named child views. inflate builds the tree from content_client_main, and
 * bind only wraps the root, so getRoot is the binding's whole surface.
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

public final class ContentClientMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentClientMainBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentClientMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so a parent only provides layout params. The view is added to the parent
   * only when attachToParent is true, and a null parent then fails at addView.
   */
  @NonNull
  public static ContentClientMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_client_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentClientMainBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at runtime, so a null root is caught here and reported with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the layout's root is a ConstraintLayout.
    return new ContentClientMainBinding((ConstraintLayout) rootView);
  }
}
