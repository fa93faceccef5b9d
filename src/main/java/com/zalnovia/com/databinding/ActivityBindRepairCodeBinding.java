/*
 * Holds typed references to the repair code screen's views: the commit and scan buttons, the input
 * field inside its layout, an icon, and two text views. Both inflate overloads route through bind.
 * bind looks up all seven children by ID in a fixed order and throws on the first one missing.
 * Callers use getRoot for the content view and the public fields for listeners and text.
 */
package com.zalnovia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovia.com.R;

public final class ActivityBindRepairCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final ImageButton btnScan;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvRepairCodeTitle;

  private ActivityBindRepairCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCommit, @NonNull ImageButton btnScan, @NonNull EditText etContent,
      @NonNull ConstraintLayout inputLayout, @NonNull ImageView ivIcon,
      @NonNull TextView tvContent, @NonNull TextView tvRepairCodeTitle) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.btnScan = btnScan;
    this.etContent = etContent;
    this.inputLayout = inputLayout;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
    this.tvRepairCodeTitle = tvRepairCodeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindRepairCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent, so the root gets no parent-derived layout
    // params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindRepairCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false here and done by hand below. Passing true would make inflate
    // return the parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_bind_repair_code, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindRepairCodeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path, with id still set
    // to the ID that was not found.
    missingId: {
      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.btn_scan;
      ImageButton btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.input_layout;
      ConstraintLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_repair_code_title;
      TextView tvRepairCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairCodeTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ActivityBindRepairCodeBinding((ConstraintLayout) rootView, btnCommit, btnScan,
          etContent, inputLayout, ivIcon, tvContent, tvRepairCodeTitle);
    }
    // getResourceName turns the numeric ID into its full package-qualified resource name, so the
    // message names the view instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
