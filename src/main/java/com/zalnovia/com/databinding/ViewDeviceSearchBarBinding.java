package com.zalnovia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovia.com.R;

/**
 * Typed references to the views of view_device_search_bar: back, category menu, the search field
 * that opens the search screen, scan and add.
 */
public final class ViewDeviceSearchBarBinding implements ViewBinding {
  /**
   * The root of view_device_search_bar must be a ConstraintLayout; bind casts to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnAdd;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnMenu;

  @NonNull
  public final ImageButton btnScan;

  /**
   * A nested ConstraintLayout, looked up by id like the buttons.
   */
  @NonNull
  public final ConstraintLayout searchLayout;

  private ViewDeviceSearchBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnAdd, @NonNull ImageButton btnBack, @NonNull Button btnMenu,
      @NonNull ImageButton btnScan, @NonNull ConstraintLayout searchLayout) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnBack = btnBack;
    this.btnMenu = btnMenu;
    this.btnScan = btnScan;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeviceSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the root's layout params do not come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeviceSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, which would make inflate return the parent instead of the
    // bar's root.
    View root = inflater.inflate(R.layout.view_device_search_bar, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeviceSearchBarBinding bind(@NonNull View rootView) {
    // The first absent view breaks out with its id still in id, which the message after the block
    // reports.
    int id;
    missingId: {
      id = R.id.btn_add;
      // Lookups run in this fixed order, and only the first absent view is reported.
      ImageButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_menu;
      Button btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btn_scan;
      ImageButton btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.search_layout;
      // The generic lookup returns the declared type, so a view of another class under this id
      // fails with ClassCastException.
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // The rootView cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ViewDeviceSearchBarBinding((ConstraintLayout) rootView, btnAdd, btnBack, btnMenu,
          btnScan, searchLayout);
    }
    // Gives the full resource name, e.g. "com.zalnovia.com:id/btn_scan".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never get a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
