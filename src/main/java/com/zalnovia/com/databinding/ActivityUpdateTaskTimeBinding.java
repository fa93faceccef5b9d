/*
 * Binds R.layout.activity_update_task_time. bind fetches eight children by id: a Button, two
 * nested ConstraintLayouts, an EditText, two ImageViews, a RecyclerView and a TextView. The layout
 * field is not looked up; it is the root itself, cast to ConstraintLayout, so layout and getRoot()
 * return the same object. The first id not found is reported through a NullPointerException.
 * inflate builds the layout detached, attaches it on request, and passes the root to bind.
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

public final class ActivityUpdateTaskTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final ConstraintLayout clInput;

  @NonNull
  public final ConstraintLayout clTime;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivTime;

  /**
   * Same object as rootView: bind assigns it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final TextView tvTime;

  private ActivityUpdateTaskTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCommit, @NonNull ConstraintLayout clInput, @NonNull ConstraintLayout clTime,
      @NonNull EditText etContent, @NonNull ImageView ivArrow, @NonNull ImageView ivTime,
      @NonNull ConstraintLayout layout, @NonNull RecyclerView rvPhoto, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.clInput = clInput;
    this.clTime = clTime;
    this.etContent = etContent;
    this.ivArrow = ivArrow;
    this.ivTime = ivTime;
    this.layout = layout;
    this.rvPhoto = rvPhoto;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateTaskTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateTaskTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the layout root as the returned view, which bind and the layout
    // field depend on.
    View root = inflater.inflate(R.layout.activity_update_task_time, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateTaskTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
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

      id = R.id.cl_time;
      ConstraintLayout clTime = ViewBindings.findChildViewById(rootView, id);
      if (clTime == null) {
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

      id = R.id.iv_time;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      // No lookup happens here, so id still holds R.id.iv_time but no break can occur at this
      // step. Casting at this point means a root that is not a ConstraintLayout throws
      // ClassCastException before rv_photo or tv_time are checked.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.rv_photo;
      // If rv_photo is missing, the message names rv_photo, even though the cast above already
      // succeeded.
      RecyclerView rvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // layout and the first argument are the same root object, cast twice.
      return new ActivityUpdateTaskTimeBinding((ConstraintLayout) rootView, btnCommit, clInput,
          clTime, etContent, ivArrow, ivTime, layout, rvPhoto, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
