/*
 * Binds the handle-task layout to final fields. These are a commit button, a content EditText, two
 * ConstraintLayout containers, two image views, a reason TextView and a photo RecyclerView, plus
 * the root again as the layout field. inflate builds the tree and delegates to bind, which checks
 * eight ids in a fixed order, takes layout straight from the root, and throws naming the first
 * missing id. All references are set once in the private constructor.
 */
package com.zalnovia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovia.com.R;

public final class ActivityHandleTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final ConstraintLayout clInput;

  @NonNull
  public final ConstraintLayout clReason;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivReason;

  /**
   * This is the same object as rootView, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final TextView tvReason;

  private ActivityHandleTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCommit, @NonNull ConstraintLayout clInput,
      @NonNull ConstraintLayout clReason, @NonNull EditText etContent,
      @NonNull ImageView ivArrow, @NonNull ImageView ivReason, @NonNull ConstraintLayout layout,
      @NonNull RecyclerView rvPhoto, @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.clInput = clInput;
    this.clReason = clReason;
    this.etContent = etContent;
    this.ivArrow = ivArrow;
    this.ivReason = ivReason;
    this.layout = layout;
    this.rvPhoto = rvPhoto;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHandleTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHandleTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params. addView does the attaching, so a null
    // parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.activity_handle_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHandleTaskBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.cl_input;
      ConstraintLayout clInput = ViewBindings.findChildViewById(rootView, id);
      if (clInput == null) {
        break missingId;
      }

      id = R.id.cl_reason;
      ConstraintLayout clReason = ViewBindings.findChildViewById(rootView, id);
      if (clReason == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_reason;
      ImageView ivReason = ViewBindings.findChildViewById(rootView, id);
      if (ivReason == null) {
        break missingId;
      }

      // The root is cast here, between the iv_reason and rv_photo lookups. So a root that is not a
      // ConstraintLayout throws ClassCastException only after the first six children are found.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.rv_photo;
      RecyclerView rvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. rootView and layout are passed as the same
      // reference.
      return new ActivityHandleTaskBinding((ConstraintLayout) rootView, btnCommit, clInput,
          clReason, etContent, ivArrow, ivReason, layout, rvPhoto, tvReason);
    }
    // For example, a layout with every view but rv_photo fails here with rv_photo's resource name.
    // A layout missing both cl_input and tv_reason names cl_input, which is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
