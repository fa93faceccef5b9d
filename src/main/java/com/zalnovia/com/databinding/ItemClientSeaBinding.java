/*
 * Holds the views of one item_client_sea layout, a menu ImageButton and six TextViews, each kept
 * in a final field. inflate creates the layout and hands its root to bind, which finds each child
 * by ID in order and returns a binding only if none is missing. A missing child ends bind with a
 * NullPointerException carrying that child's resource name.
 */
package com.zalnovia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovia.com.R;

public final class ItemClientSeaBinding implements ViewBinding {
  /**
   * The same object that was given to bind; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnMenu;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvFirstWord;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTitle;

  private ItemClientSeaBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnMenu,
      @NonNull TextView tvAddress, @NonNull TextView tvFirstWord, @NonNull TextView tvName,
      @NonNull TextView tvPhoneNumber, @NonNull TextView tvTime, @NonNull TextView tvTimeTitle) {
    this.rootView = rootView;
    this.btnMenu = btnMenu;
    this.tvAddress = tvAddress;
    this.tvFirstWord = tvFirstWord;
    this.tvName = tvName;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvTime = tvTime;
    this.tvTimeTitle = tvTimeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClientSeaBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the three-argument inflate with no parent and no attaching, so the root is
    // created without layout parameters from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClientSeaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_client_sea, parent, false);
    // Adding the view here, after inflating with attachToRoot false, keeps the return value the
    // item root whether or not it is attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClientSeaBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block is the only way to reach the error lines below; a full
    // set of views returns from inside it.
    missingId: {
      // Order decides what gets reported: if btn_menu and tv_name are both absent, only btn_menu
      // is named, because the search stops at the first miss.
      id = R.id.btn_menu;
      ImageButton btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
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

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      TextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      return new ItemClientSeaBinding((ConstraintLayout) rootView, btnMenu, tvAddress, tvFirstWord,
          tvName, tvPhoneNumber, tvTime, tvTimeTitle);
    }
    // The local String reuses the label's name; Java keeps labels and variables in separate
    // namespaces, so the two do not clash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
