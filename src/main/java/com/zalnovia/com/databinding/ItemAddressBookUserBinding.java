/*
 * Wraps the item_address_book_user layout as typed fields: an avatar image, a name text and a role
 * text under a ConstraintLayout root. Its children and ids match those of the address book item
 * binding, but it inflates its own layout resource. Either inflate overload passes the new root to
 * bind, which checks each child in turn and throws on the first one not found, naming its resource
 * id.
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

public final class ItemAddressBookUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRole;

  private ItemAddressBookUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull TextView tvName, @NonNull TextView tvRole) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvRole = tvRole;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBookUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBookUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added to the parent
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_address_book_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBookUserBinding bind(@NonNull View rootView) {
    // Set before every lookup, so on failure it still holds the id that came back null.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      // If no view under the root has this id the result is null, and the break skips the
      // remaining lookups.
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_role;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      // Reaching here means all three children were found; the root must be a ConstraintLayout for
      // the cast to succeed.
      return new ItemAddressBookUserBinding((ConstraintLayout) rootView, ivAvatar, tvName, tvRole);
    }
    // Example: if only iv_avatar is absent, the message names iv_avatar, and tv_name and tv_role
    // are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
