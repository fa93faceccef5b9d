/*
 * Binds the activity_device_rc_scanner_result layout to five typed views: three TextViews
 * (tvTitle, tvRepairCode and tvRepairCodeTitle) and two Buttons (btnBind and btnCreate). inflate
 * turns the layout resource into a view tree and passes the root to bind. bind must find all five
 * ids among the root's descendants, and the first absent one aborts with a NullPointerException
 * naming it.
 */
package com.zalnovia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovia.com.R;

public final class ActivityDeviceRcScannerResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBind;

  @NonNull
  public final Button btnCreate;

  /**
   * tvRepairCode and tvRepairCodeTitle are separate required views. The binding holds only
   * references and stores no text, so the caller sets any values on these views.
   */
  @NonNull
  public final TextView tvRepairCode;

  @NonNull
  public final TextView tvRepairCodeTitle;

  @NonNull
  public final TextView tvTitle;

  private ActivityDeviceRcScannerResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBind, @NonNull Button btnCreate, @NonNull TextView tvRepairCode,
      @NonNull TextView tvRepairCodeTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.btnCreate = btnCreate;
    this.tvRepairCode = tvRepairCode;
    this.tvRepairCodeTitle = tvRepairCodeTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceRcScannerResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceRcScannerResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which is what bind expects as rootView.
    View root = inflater.inflate(R.layout.activity_device_rc_scanner_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceRcScannerResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checked in the order btn_bind, btn_create, tv_repair_code, tv_repair_code_title, tv_title; a
    // layout lacking both buttons reports btn_bind.
    missingId: {
      id = R.id.btn_bind;
      Button btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.btn_create;
      Button btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.tv_repair_code;
      TextView tvRepairCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairCode == null) {
        break missingId;
      }

      id = R.id.tv_repair_code_title;
      TextView tvRepairCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairCodeTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityDeviceRcScannerResultBinding((ConstraintLayout) rootView, btnBind,
          btnCreate, tvRepairCode, tvRepairCodeTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view raises NullPointerException, so a caller that catches only
    // IllegalStateException or similar types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
