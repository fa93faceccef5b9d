/*
 * Binds the screen for writing a task log. inflate builds the tree from activity_write_task_log
 * and hands the root to bind. bind looks up twelve required descendants in a fixed order and
 * constructs the binding only when all are present. The fields give typed access to a button, an
 * EditText, a photo RecyclerView, four ImageViews, three nested ConstraintLayouts and two
 * TextViews. getRoot returns the ConstraintLayout root.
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

public final class ActivityWriteTaskLogBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final ConstraintLayout clAt;

  @NonNull
  public final ConstraintLayout clInput;

  @NonNull
  public final ConstraintLayout clLocation;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivArrowAt;

  @NonNull
  public final ImageView ivAt;

  @NonNull
  public final ImageView ivLocation;

  /**
   * This class sets no adapter or items on it; the caller supplies those.
   */
  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAtUser;

  /**
   * Private, so every instance comes from bind with all twelve views already checked for null.
   */
  private ActivityWriteTaskLogBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCommit,
      @NonNull ConstraintLayout clAt, @NonNull ConstraintLayout clInput,
      @NonNull ConstraintLayout clLocation, @NonNull EditText etContent, @NonNull ImageView ivArrow,
      @NonNull ImageView ivArrowAt, @NonNull ImageView ivAt, @NonNull ImageView ivLocation,
      @NonNull RecyclerView rvPhoto, @NonNull TextView tvAddress, @NonNull TextView tvAtUser) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.clAt = clAt;
    this.clInput = clInput;
    this.clLocation = clLocation;
    this.etContent = etContent;
    this.ivArrow = ivArrow;
    this.ivArrowAt = ivArrowAt;
    this.ivAt = ivAt;
    this.ivLocation = ivLocation;
    this.rvPhoto = rvPhoto;
    this.tvAddress = tvAddress;
    this.tvAtUser = tvAtUser;
  }

  /**
   * Returns the top of the tree, ready to be set as content or added to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate with a null parent and attachToParent false.
   */
  @NonNull
  public static ActivityWriteTaskLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly, so a given parent only affects layout params. The view is
   * added with addView only when attachToParent is true. That path needs a non-null parent, or it
   * throws a NullPointerException.
   */
  @NonNull
  public static ActivityWriteTaskLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_write_task_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checks run in declaration order, and the block is left at the first miss. Example: with
   * btn_commit, cl_at and cl_input present but cl_location absent, id equals R.id.cl_location at
   * the break, and that name appears in the message. Lookup is done with
   * ViewBindings.findChildViewById, which ignores the root itself and returns null for a root that
   * is not a ViewGroup.
   */
  @NonNull
  public static ActivityWriteTaskLogBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.cl_at;
      ConstraintLayout clAt = ViewBindings.findChildViewById(rootView, id);
      if (clAt == null) {
        break missingId;
      }

      id = R.id.cl_input;
      ConstraintLayout clInput = ViewBindings.findChildViewById(rootView, id);
      if (clInput == null) {
        break missingId;
      }

      id = R.id.cl_location;
      ConstraintLayout clLocation = ViewBindings.findChildViewById(rootView, id);
      if (clLocation == null) {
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

      id = R.id.iv_arrow_at;
      ImageView ivArrowAt = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowAt == null) {
        break missingId;
      }

      id = R.id.iv_at;
      ImageView ivAt = ViewBindings.findChildViewById(rootView, id);
      if (ivAt == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.rv_photo;
      RecyclerView rvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_at_user;
      TextView tvAtUser = ViewBindings.findChildViewById(rootView, id);
      if (tvAtUser == null) {
        break missingId;
      }

      // Runs only when all twelve lookups succeeded. A root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new ActivityWriteTaskLogBinding((ConstraintLayout) rootView, btnCommit, clAt, clInput,
          clLocation, etContent, ivArrow, ivArrowAt, ivAt, ivLocation, rvPhoto, tvAddress, tvAtUser);
    }
    // The numeric id is converted to its package:type/entry resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
