/*
 * Binds the activity_storehouse_bill_detail layout: a RecyclerView above a bottom bar holding
 * cancel and handle buttons split by a vertical separator. inflate produces the view tree and
 * calls bind, which resolves the five children in order and throws a NullPointerException naming
 * the first missing id. A returned binding always has all five fields set.
 */
package com.zalnovia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovia.com.R;

public final class ActivityStorehouseBillDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnHandle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View separatorLineVer;

  /**
   * Private; the only caller is bind, after each argument has passed its null check.
   */
  private ActivityStorehouseBillDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomBar, @NonNull Button btnCancel, @NonNull Button btnHandle,
      @NonNull RecyclerView recyclerView, @NonNull View separatorLineVer) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.btnCancel = btnCancel;
    this.btnHandle = btnHandle;
    this.recyclerView = recyclerView;
    this.separatorLineVer = separatorLineVer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStorehouseBillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no layout params from a parent; the caller attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStorehouseBillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; the explicit addView is what attaches. If
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_storehouse_bill_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStorehouseBillDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.bottom_bar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_handle;
      Button btnHandle = ViewBindings.findChildViewById(rootView, id);
      if (btnHandle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.separator_line_ver;
      // Typed as plain View because only its presence is checked, not any widget behaviour.
      View separatorLineVer = ViewBindings.findChildViewById(rootView, id);
      if (separatorLineVer == null) {
        break missingId;
      }

      // Reached only with all five views found; the root cast requires a ConstraintLayout.
      return new ActivityStorehouseBillDetailBinding((ConstraintLayout) rootView, bottomBar,
          btnCancel, btnHandle, recyclerView, separatorLineVer);
    }
    // id holds the failed lookup, e.g. a layout lacking btn_handle and recycler_view reports
    // btn_handle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
