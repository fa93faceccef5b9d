/*
 * Binds the view_enter_page_fullscreen_banner layout, a ConstraintLayout root holding a Button
 * with id btn_enter and an ImageView with id image_view. Either inflate overload builds the tree
 * and hands its root to bind. bind looks up both children in that order and returns one immutable
 * holder exposing them as public fields.
 */
package com.zalnovia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovia.com.R;

public final class ViewEnterPageFullscreenBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEnter;

  @NonNull
  public final ImageView imageView;

  private ViewEnterPageFullscreenBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnEnter, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.btnEnter = btnEnter;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEnterPageFullscreenBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEnterPageFullscreenBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it build the root's layout params, while the
    // layout root, not the parent, is the view handed to bind.
    View root = inflater.inflate(R.layout.view_enter_page_fullscreen_banner, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise addView is called on
      // null and throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEnterPageFullscreenBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btn_enter;
      Button btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      // Because id is set before each lookup, finding btn_enter but not image_view leaves id at
      // image_view, and the error then names it.
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new ViewEnterPageFullscreenBannerBinding((ConstraintLayout) rootView, btnEnter,
          imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
