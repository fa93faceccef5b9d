/*
 * Binds activity_role_type to eight views, as two parallel sets: arrow image, title and subtitle,
 * each set in an unsuffixed and a 2-suffixed form, plus the manager_layout and taker_layout
 * containers. inflate creates the tree and passes the root to bind. bind checks the eight IDs in a
 * fixed order and returns a binding only if all are present. Otherwise it throws, naming the first
 * missing ID; later IDs in the order are not examined.
 */
package com.zalnovia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovia.com.R;

/**
 * Holds only view references taken once in bind. Nothing is re-queried, so the fields stay tied to
 * the tree that was bound.
 */
public final class ActivityRoleTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivArrow2;

  @NonNull
  public final ConstraintLayout managerLayout;

  @NonNull
  public final ConstraintLayout takerLayout;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvSubtitle2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Private; bind is the only caller, and it passes non-null views found under the given root.
   */
  private ActivityRoleTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull ImageView ivArrow2,
      @NonNull ConstraintLayout managerLayout, @NonNull ConstraintLayout takerLayout,
      @NonNull TextView tvSubtitle, @NonNull TextView tvSubtitle2, @NonNull TextView tvTitle,
      @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivArrow2 = ivArrow2;
    this.managerLayout = managerLayout;
    this.takerLayout = takerLayout;
    this.tvSubtitle = tvSubtitle;
    this.tvSubtitle2 = tvSubtitle2;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no parent layout params and no attachment.
   */
  @NonNull
  public static ActivityRoleTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoleTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params. Attachment is done separately,
    // so bind receives the layout root, and a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_role_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoleTypeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves id on the ID that failed and breaks to the throw; success returns
    // from inside the block.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_arrow_2;
      ImageView ivArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow2 == null) {
        break missingId;
      }

      // Found by ID under rootView like the leaf views. Whether the arrows and titles sit inside
      // these containers does not matter, because each lookup searches from the root.
      id = R.id.manager_layout;
      ConstraintLayout managerLayout = ViewBindings.findChildViewById(rootView, id);
      if (managerLayout == null) {
        break missingId;
      }

      id = R.id.taker_layout;
      ConstraintLayout takerLayout = ViewBindings.findChildViewById(rootView, id);
      if (takerLayout == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_2;
      TextView tvSubtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException, after all
      // eight lookups have passed.
      return new ActivityRoleTypeBinding((ConstraintLayout) rootView, ivArrow, ivArrow2,
          managerLayout, takerLayout, tvSubtitle, tvSubtitle2, tvTitle, tvTitle2);
    }
    // Example: with everything present except tv_subtitle_2, id holds R.id.tv_subtitle_2 and the
    // message ends with id/tv_subtitle_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
