/*
 * Wraps the item_at_message layout as typed fields: a nested time container, a photo RecyclerView,
 * a separator, and address, content, time and title texts under a ConstraintLayout root. inflate
 * builds the tree and passes its root to bind, which resolves seven children by id in a fixed
 * order. A complete set yields the binding; otherwise bind throws a NullPointerException naming
 * the first id it could not find.
 */
package com.zalnovia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovia.com.R;

public final class ItemAtMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested inside the root, not the root itself; it is found by id like the
   * other children.
   */
  @NonNull
  public final ConstraintLayout clTime;

  /**
   * Only the RecyclerView is bound here; its adapter and layout manager must be set by the caller.
   */
  @NonNull
  public final RecyclerView rvPhoto;

  /**
   * Declared as a plain View; the id is separator_line_2, not separator_line.
   */
  @NonNull
  public final View separatorLine2;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemAtMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTime, @NonNull RecyclerView rvPhoto,
      @NonNull View separatorLine2, @NonNull TextView tvAddress, @NonNull TextView tvContent,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTime = clTime;
    this.rvPhoto = rvPhoto;
    this.separatorLine2 = separatorLine2;
    this.tvAddress = tvAddress;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAtMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAtMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflated root as the return value so bind sees the item layout, not
    // the parent.
    View root = inflater.inflate(R.layout.item_at_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAtMessageBinding bind(@NonNull View rootView) {
    // Assigned before every lookup so the error message below names the view that failed.
    int id;
    missingId: {
      id = R.id.cl_time;
      // A child with this id but of another type throws ClassCastException rather than breaking
      // out.
      ConstraintLayout clTime = ViewBindings.findChildViewById(rootView, id);
      if (clTime == null) {
        break missingId;
      }

      id = R.id.rv_photo;
      RecyclerView rvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.separator_line_2;
      View separatorLine2 = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine2 == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; all seven children were checked for null above.
      return new ItemAtMessageBinding((ConstraintLayout) rootView, clTime, rvPhoto, separatorLine2,
          tvAddress, tvContent, tvTime, tvTitle);
    }
    // Example: if tv_time is absent, the four lookups before it succeeded, tv_title is never
    // searched, and the message names tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
