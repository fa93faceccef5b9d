/*
 * Gives typed access to the storehouse bill detail header layout: inflate builds
 * R.layout.view_storehouse_bill_detail_header and passes the root to bind, which finds five text
 * views by id for the identifier, the status, their titles and the type. A binding is created only
 * when every one of those views is found; otherwise bind throws, naming the first one missing in
 * lookup order.
 */
package com.zalnovia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovia.com.R;

public final class ViewStorehouseBillDetailHeaderBinding implements ViewBinding {
  /**
   * The header's layout root, handed back by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvIdentifier;

  @NonNull
  public final TextView tvIdentifierTitle;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusTitle;

  @NonNull
  public final TextView tvType;

  private ViewStorehouseBillDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvIdentifier, @NonNull TextView tvIdentifierTitle,
      @NonNull TextView tvStatus, @NonNull TextView tvStatusTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tvIdentifier = tvIdentifier;
    this.tvIdentifierTitle = tvIdentifierTitle;
    this.tvStatus = tvStatus;
    this.tvStatusTitle = tvStatusTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStorehouseBillDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStorehouseBillDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so bind receives the header root, not the parent; attaching happens
    // by hand below, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_storehouse_bill_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStorehouseBillDetailHeaderBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Checks run in this order and stop at the first null: if tv_status is missing, the two
    // identifier views pass, id stays at R.id.tv_status, and tv_status_title and tv_type are never
    // searched.
    missingId: {
      id = R.id.tv_identifier;
      TextView tvIdentifier = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentifier == null) {
        break missingId;
      }

      id = R.id.tv_identifier_title;
      TextView tvIdentifierTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentifierTitle == null) {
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

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ViewStorehouseBillDetailHeaderBinding((ConstraintLayout) rootView, tvIdentifier,
          tvIdentifierTitle, tvStatus, tvStatusTitle, tvType);
    }
    // Resolves the id of the first missing view to its package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
