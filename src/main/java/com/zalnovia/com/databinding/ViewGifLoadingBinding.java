/*
 * Binds the view_gif_loading layout, a ConstraintLayout root holding one GifImageView from the
 * android-gif-drawable library under id loading_view. Either inflate overload builds the tree and
 * passes its root to bind. bind finds that view and returns an immutable holder exposing it
 * alongside the root.
 */
package com.zalnovia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovia.com.R;

import pl.droidsonroids.gif.GifImageView;

public final class ViewGifLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GifImageView loadingView;

  private ViewGifLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull GifImageView loadingView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGifLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGifLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only; attaching is done below so that the root, not
    // the parent, reaches bind.
    View root = inflater.inflate(R.layout.view_gif_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGifLoadingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.loading_view;
      // Assigning to a GifImageView local checks the found view's class. A plain ImageView under
      // this id therefore fails with ClassCastException rather than with the missing-view error.
      GifImageView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      return new ViewGifLoadingBinding((ConstraintLayout) rootView, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
