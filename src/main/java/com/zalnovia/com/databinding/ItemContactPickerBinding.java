/*
 * Wraps one item_contact_picker layout, with btnPicker declared as an ImageView and four
 * TextViews, all held in final fields. inflate builds the view tree and passes its root to bind,
 * which looks the five children up in order and constructs the binding only when all are present.
 * The first missing child stops bind with a NullPointerException that names its resource.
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

public final class ItemContactPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnPicker;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvFirstWord;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhoneNumber;

  private ItemContactPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnPicker, @NonNull TextView tvAddress, @NonNull TextView tvFirstWord,
      @NonNull TextView tvName, @NonNull TextView tvPhoneNumber) {
    this.rootView = rootView;
    this.btnPicker = btnPicker;
    this.tvAddress = tvAddress;
    this.tvFirstWord = tvFirstWord;
    this.tvName = tvName;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the returned root is detached, and its layout parameters do not
    // come from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_contact_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each result is assigned to a typed local, so a view under this ID that is not an ImageView
      // fails with ClassCastException rather than a null; the null check only catches an absent
      // ID.
      id = R.id.btn_picker;
      ImageView btnPicker = ViewBindings.findChildViewById(rootView, id);
      if (btnPicker == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_first_word;
      TextView tvFirstWord = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstWord == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if bind received a root of
      // another type.
      return new ItemContactPickerBinding((ConstraintLayout) rootView, btnPicker, tvAddress,
          tvFirstWord, tvName, tvPhoneNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
