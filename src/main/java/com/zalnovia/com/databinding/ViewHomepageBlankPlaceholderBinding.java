/*
 * Binds the view_homepage_blank_placeholder layout, a ConstraintLayout root holding a Button
 * (btn_grab), an ImageView (iv_blank) and a TextView (tv_blank). Either inflate overload builds
 * the tree and delegates to bind, which looks the three children up in that order. bind returns
 * one immutable holder with all of them, or throws naming the first one missing.
 */
package com.zalnovia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovia.com.R;

public final class ViewHomepageBlankPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGrab;

  @NonNull
  public final ImageView ivBlank;

  @NonNull
  public final TextView tvBlank;

  private ViewHomepageBlankPlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGrab, @NonNull ImageView ivBlank, @NonNull TextView tvBlank) {
    this.rootView = rootView;
    this.btnGrab = btnGrab;
    this.ivBlank = ivBlank;
    this.tvBlank = tvBlank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomepageBlankPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false: the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomepageBlankPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_homepage_blank_placeholder, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomepageBlankPlaceholderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btn_grab;
      Button btnGrab = ViewBindings.findChildViewById(rootView, id);
      if (btnGrab == null) {
        break missingId;
      }

      // id is set before every lookup. If btn_grab is found but iv_blank is not, the break leaves
      // id at iv_blank and the error names it.
      id = R.id.iv_blank;
      ImageView ivBlank = ViewBindings.findChildViewById(rootView, id);
      if (ivBlank == null) {
        break missingId;
      }

      id = R.id.tv_blank;
      TextView tvBlank = ViewBindings.findChildViewById(rootView, id);
      if (tvBlank == null) {
        break missingId;
      }

      // All three lookups succeeded; the root cast assumes the layout's top element is a
      // ConstraintLayout.
      return new ViewHomepageBlankPlaceholderBinding((ConstraintLayout) rootView, btnGrab, ivBlank,
          tvBlank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
