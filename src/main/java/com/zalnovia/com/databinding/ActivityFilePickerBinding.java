/*
 * Binds the file-picker layout to typed references for two ConstraintLayout bars, back and confirm
 * buttons, two radio buttons, a segmented group, a file list and two text views. inflate builds
 * the tree from R.layout.activity_file_picker and hands its root to bind. bind looks up ten
 * children by id in a fixed order, stops at the first one missing and throws a
 * NullPointerException that names it. When all ten are present, the private constructor stores
 * them in final public fields and keeps the cast root for getRoot.
 */
package com.zalnovia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovia.com.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class ActivityFilePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final RadioButton btnApp;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final RadioButton btnDevice;

  @NonNull
  public final RecyclerView rvFile;

  @NonNull
  public final SegmentedGroup segmentControl;

  @NonNull
  public final ConstraintLayout toolBar;

  @NonNull
  public final TextView tvSizeTitle;

  @NonNull
  public final TextView tvTotalSize;

  private ActivityFilePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomBar, @NonNull RadioButton btnApp,
      @NonNull ImageButton btnBack, @NonNull Button btnConfirm,
      @NonNull RadioButton btnDevice, @NonNull RecyclerView rvFile,
      @NonNull SegmentedGroup segmentControl, @NonNull ConstraintLayout toolBar,
      @NonNull TextView tvSizeTitle, @NonNull TextView tvTotalSize) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.btnApp = btnApp;
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.btnDevice = btnDevice;
    this.rvFile = rvFile;
    this.segmentControl = segmentControl;
    this.toolBar = toolBar;
    this.tvSizeTitle = tvSizeTitle;
    this.tvTotalSize = tvTotalSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return this layout's root, not the parent. Attaching happens
    // through addView only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_file_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilePickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // All ten lookups share one id variable that is set just before each search, so breaking out
    // of the block leaves the failing id in place for the message below.
    missingId: {
      id = R.id.bottom_bar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btn_app;
      RadioButton btnApp = ViewBindings.findChildViewById(rootView, id);
      if (btnApp == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_device;
      RadioButton btnDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnDevice == null) {
        break missingId;
      }

      id = R.id.rv_file;
      RecyclerView rvFile = ViewBindings.findChildViewById(rootView, id);
      if (rvFile == null) {
        break missingId;
      }

      id = R.id.segment_control;
      // The lookup's return type is inferred from the declared variable. A view under this id that
      // is not a SegmentedGroup therefore throws ClassCastException rather than being reported as
      // missing.
      SegmentedGroup segmentControl = ViewBindings.findChildViewById(rootView, id);
      if (segmentControl == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      ConstraintLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_size_title;
      TextView tvSizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_size;
      TextView tvTotalSize = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSize == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded, so a wrong root type surfaces as
      // ClassCastException rather than as a missing-id error.
      return new ActivityFilePickerBinding((ConstraintLayout) rootView, bottomBar, btnApp,
          btnBack, btnConfirm, btnDevice, rvFile, segmentControl, toolBar, tvSizeTitle,
          tvTotalSize);
    }
    // For example, if rv_file is absent, id still holds R.id.rv_file and the message ends with its
    // package:id/rv_file resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
