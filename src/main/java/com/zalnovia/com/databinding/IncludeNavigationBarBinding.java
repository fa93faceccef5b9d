/*
 * Wraps the include_navigation_bar layout so callers get its back button, two right-side buttons
 * and title text as typed fields without their own lookups. Either inflate overload builds the
 * view tree and passes its root to bind. bind looks up each child by resource id in a fixed order
 * and stops at the first one absent, throwing with that id's resource name. The layout's root is
 * itself a Toolbar, so it is held both as rootView and as toolBar.
 */
package com.zalnovia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovia.com.R;

public final class IncludeNavigationBarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final ImageButton imgBtnRight;

  /**
   * Always the same object as rootView, because bind casts the root instead of searching for a
   * child with its own id.
   */
  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvNavigationTitle;

  private IncludeNavigationBarBinding(@NonNull Toolbar rootView, @NonNull ImageButton btnBack,
      @NonNull Button btnRight, @NonNull ImageButton imgBtnRight, @NonNull Toolbar toolBar,
      @NonNull TextView tvNavigationTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRight = btnRight;
    this.imgBtnRight = imgBtnRight;
    this.toolBar = toolBar;
    this.tvNavigationTitle = tvNavigationTitle;
  }

  @NonNull
  @Override
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNavigationBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a tree with no parent; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNavigationBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets the parent supply layout params, and it makes the
    // call return the layout root rather than the parent. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.include_navigation_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNavigationBarBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_right;
      Button btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.img_btn_right;
      ImageButton imgBtnRight = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnRight == null) {
        break missingId;
      }

      // Throws ClassCastException if bind is given a root that is not a Toolbar; no child lookup
      // is made for this field.
      Toolbar toolBar = (Toolbar) rootView;

      id = R.id.tv_navigation_title;
      TextView tvNavigationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNavigationTitle == null) {
        break missingId;
      }

      return new IncludeNavigationBarBinding((Toolbar) rootView, btnBack, btnRight, imgBtnRight,
          toolBar, tvNavigationTitle);
    }
    // Only reached through a break, so id here is the first missing view; any lookups after it
    // were never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
