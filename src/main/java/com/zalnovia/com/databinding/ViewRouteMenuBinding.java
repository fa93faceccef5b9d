/*
 * Binds the view_route_menu layout: a LinearLayout root with three Buttons, btnAddress1,
 * btnAddress2 and btnCancel. inflate creates the tree and calls bind, which looks each Button up
 * by id in that order. It returns a binding only if all three are found, and otherwise throws,
 * naming the first absent id.
 */
package com.zalnovia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovia.com.R;

public final class ViewRouteMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddress1;

  @NonNull
  public final Button btnAddress2;

  @NonNull
  public final Button btnCancel;

  private ViewRouteMenuBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddress1,
      @NonNull Button btnAddress2, @NonNull Button btnCancel) {
    this.rootView = rootView;
    this.btnAddress1 = btnAddress1;
    this.btnAddress2 = btnAddress2;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRouteMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRouteMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root, which bind searches beneath.
    View root = inflater.inflate(R.layout.view_route_menu, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRouteMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Example: if btn_address2 is missing, btn_address1 is found, id becomes R.id.btn_address2,
    // and the break skips btn_cancel, so the exception names btn_address2.
    missingId: {
      id = R.id.btn_address1;
      Button btnAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (btnAddress1 == null) {
        break missingId;
      }

      id = R.id.btn_address2;
      Button btnAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (btnAddress2 == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // Reached only when all three Buttons were found; the root must be a LinearLayout for the
      // cast.
      return new ViewRouteMenuBinding((LinearLayout) rootView, btnAddress1, btnAddress2, btnCancel);
    }
    // The full resource name of the failing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
