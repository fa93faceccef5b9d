/*
 * Binds the device scanner layout to four typed views: a ZXingView from the QR code scanning
 * library, an ImageButton btnBack, a toolbar ConstraintLayout and a title TextView. bind resolves
 * btn_back, surface_view_scan, tool_bar and toolbar_title in that order and only then builds the
 * object, so each public field is set once and is non-null.
 */
package com.zalnovia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.zalnovia.com.R;

public final class ActivityDeviceScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * Typed as ZXingView, so the view with id surface_view_scan must be that class or a subclass, or
   * bind throws ClassCastException on assignment.
   */
  @NonNull
  public final ZXingView surfaceViewScan;

  @NonNull
  public final ConstraintLayout toolBar;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityDeviceScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull ZXingView surfaceViewScan,
      @NonNull ConstraintLayout toolBar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.surfaceViewScan = surfaceViewScan;
    this.toolBar = toolBar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_device_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceScannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A single int tracks progress; no per-view flags are needed because the block exits at the
    // first gap.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.surface_view_scan;
      ZXingView surfaceViewScan = ViewBindings.findChildViewById(rootView, id);
      if (surfaceViewScan == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      ConstraintLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a wrong root type shows up only
      // when every child id is present.
      return new ActivityDeviceScannerBinding((ConstraintLayout) rootView, btnBack,
          surfaceViewScan, toolBar, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
