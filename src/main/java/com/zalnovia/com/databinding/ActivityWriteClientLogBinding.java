/*
 * Binds the screen for writing a client log. inflate builds the tree from
 * activity_write_client_log and passes the root to bind. bind fetches sixteen required descendants
 * in a fixed order and only then builds the binding through the private constructor. The fields
 * expose a button, an EditText, a photo RecyclerView, four ImageViews, four nested
 * ConstraintLayouts and five TextViews. Every field is non-null once construction succeeds, and
 * getRoot returns the ConstraintLayout root.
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

public final class ActivityWriteClientLogBinding implements ViewBinding {
  /**
   * Reached only through getRoot. It holds the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final ConstraintLayout clInput;

  @NonNull
  public final ConstraintLayout clLocation;

  @NonNull
  public final ConstraintLayout clientLayout;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivArrow1;

  @NonNull
  public final ImageView ivArrow2;

  @NonNull
  public final ImageView ivLocation;

  /**
   * Only located here. This class sets no adapter on it, so that is left to the caller.
   */
  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final ConstraintLayout statusLayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvClient;

  @NonNull
  public final TextView tvClientTitle;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusTitle;

  /**
   * Private, so the only way in is bind, which guarantees that none of the sixteen arguments is
   * null.
   */
  private ActivityWriteClientLogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCommit, @NonNull ConstraintLayout clInput,
      @NonNull ConstraintLayout clLocation, @NonNull ConstraintLayout clientLayout,
      @NonNull EditText etContent, @NonNull ImageView ivArrow, @NonNull ImageView ivArrow1,
      @NonNull ImageView ivArrow2, @NonNull ImageView ivLocation, @NonNull RecyclerView rvPhoto,
      @NonNull ConstraintLayout statusLayout, @NonNull TextView tvAddress,
      @NonNull TextView tvClient, @NonNull TextView tvClientTitle, @NonNull TextView tvStatus,
      @NonNull TextView tvStatusTitle) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.clInput = clInput;
    this.clLocation = clLocation;
    this.clientLayout = clientLayout;
    this.etContent = etContent;
    this.ivArrow = ivArrow;
    this.ivArrow1 = ivArrow1;
    this.ivArrow2 = ivArrow2;
    this.ivLocation = ivLocation;
    this.rvPhoto = rvPhoto;
    this.statusLayout = statusLayout;
    this.tvAddress = tvAddress;
    this.tvClient = tvClient;
    this.tvClientTitle = tvClientTitle;
    this.tvStatus = tvStatus;
    this.tvStatusTitle = tvStatusTitle;
  }

  /**
   * Returns the top of the tree, which is what a caller attaches to a window or a parent view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the longer inflate with a null parent and false. The root then carries no
   * parent-derived layout params.
   */
  @NonNull
  public static ActivityWriteClientLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so the parent only shapes layout params. Attachment
   * happens by hand through addView, and only when asked. If attachToParent is true, parent must
   * not be null.
   */
  @NonNull
  public static ActivityWriteClientLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_write_client_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go in declaration order, and the first null leaves the block with id still set to that
   * view. Example: if btn_commit through iv_arrow are found but iv_arrow_1 is not, id is
   * R.id.iv_arrow_1 at the break, so the message names iv_arrow_1 even if later views are missing
   * too. Matching uses ViewBindings.findChildViewById, which looks only below the root and gives
   * null when the root is not a ViewGroup.
   */
  @NonNull
  public static ActivityWriteClientLogBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error message.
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

      id = R.id.cl_location;
      ConstraintLayout clLocation = ViewBindings.findChildViewById(rootView, id);
      if (clLocation == null) {
        break missingId;
      }

      id = R.id.client_layout;
      ConstraintLayout clientLayout = ViewBindings.findChildViewById(rootView, id);
      if (clientLayout == null) {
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

      id = R.id.iv_arrow_1;
      ImageView ivArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow1 == null) {
        break missingId;
      }

      id = R.id.iv_arrow_2;
      ImageView ivArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow2 == null) {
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

      id = R.id.status_layout;
      ConstraintLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_client;
      TextView tvClient = ViewBindings.findChildViewById(rootView, id);
      if (tvClient == null) {
        break missingId;
      }

      id = R.id.tv_client_title;
      TextView tvClientTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClientTitle == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_title;
      TextView tvStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTitle == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivityWriteClientLogBinding((ConstraintLayout) rootView, btnCommit, clInput,
          clLocation, clientLayout, etContent, ivArrow, ivArrow1, ivArrow2, ivLocation, rvPhoto,
          statusLayout, tvAddress, tvClient, tvClientTitle, tvStatus, tvStatusTitle);
    }
    // getResourceName maps the int id back to its package:type/entry name so the failure is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfacing the gap as a NullPointerException at bind time keeps every public field non-null
    // for the life of the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
