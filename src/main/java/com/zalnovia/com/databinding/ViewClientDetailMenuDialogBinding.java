/*
 * Binds the client detail menu dialog layout to typed fields: a LinearLayout root holding five
 * buttons and four LinearLayout rows. inflate creates the layout and passes it to bind, and bind
 * can also be called directly on an existing view. bind checks the nine children in a fixed order.
 * If any is absent, it throws a NullPointerException naming the first one it could not find, so a
 * constructed instance always has every field set. getRoot returns the LinearLayout root.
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

public final class ViewClientDetailMenuDialogBinding implements ViewBinding {
  /**
   * The root is a LinearLayout here rather than a ConstraintLayout. bind casts the incoming view
   * to this type only after all lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddContact;

  @NonNull
  public final Button btnDeleteClient;

  @NonNull
  public final Button btnDismiss;

  @NonNull
  public final Button btnEditClient;

  @NonNull
  public final Button btnWriteLog;

  @NonNull
  public final LinearLayout llAddContact;

  @NonNull
  public final LinearLayout llDeleteClient;

  @NonNull
  public final LinearLayout llEditClient;

  @NonNull
  public final LinearLayout llWriteLog;

  /**
   * Reachable only from bind, which has already confirmed that none of the arguments is null.
   */
  private ViewClientDetailMenuDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddContact, @NonNull Button btnDeleteClient, @NonNull Button btnDismiss,
      @NonNull Button btnEditClient, @NonNull Button btnWriteLog, @NonNull LinearLayout llAddContact,
      @NonNull LinearLayout llDeleteClient, @NonNull LinearLayout llEditClient,
      @NonNull LinearLayout llWriteLog) {
    this.rootView = rootView;
    this.btnAddContact = btnAddContact;
    this.btnDeleteClient = btnDeleteClient;
    this.btnDismiss = btnDismiss;
    this.btnEditClient = btnEditClient;
    this.btnWriteLog = btnWriteLog;
    this.llAddContact = llAddContact;
    this.llDeleteClient = llDeleteClient;
    this.llEditClient = llEditClient;
    this.llWriteLog = llWriteLog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment; the caller decides where the returned
   * root goes.
   */
  @NonNull
  public static ViewClientDetailMenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewClientDetailMenuDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, and any attaching happens in the next step. This way the
    // inflated root, not the parent, is what gets bound in either case.
    View root = inflater.inflate(R.layout.view_client_detail_menu_dialog, parent, false);
    // Throws a NullPointerException if attachToParent is true but parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from btnAddContact through llWriteLog. The root view itself is cast to
   * LinearLayout only at the end.
   */
  @NonNull
  public static ViewClientDetailMenuDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Leaving this block early skips the constructor and falls through to the error path below.
    missingId: {
      id = R.id.btn_add_contact;
      Button btnAddContact = ViewBindings.findChildViewById(rootView, id);
      if (btnAddContact == null) {
        break missingId;
      }

      id = R.id.btn_delete_client;
      Button btnDeleteClient = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteClient == null) {
        break missingId;
      }

      id = R.id.btn_dismiss;
      Button btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.btn_edit_client;
      Button btnEditClient = ViewBindings.findChildViewById(rootView, id);
      if (btnEditClient == null) {
        break missingId;
      }

      id = R.id.btn_write_log;
      Button btnWriteLog = ViewBindings.findChildViewById(rootView, id);
      if (btnWriteLog == null) {
        break missingId;
      }

      id = R.id.ll_add_contact;
      LinearLayout llAddContact = ViewBindings.findChildViewById(rootView, id);
      if (llAddContact == null) {
        break missingId;
      }

      id = R.id.ll_delete_client;
      LinearLayout llDeleteClient = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteClient == null) {
        break missingId;
      }

      id = R.id.ll_edit_client;
      LinearLayout llEditClient = ViewBindings.findChildViewById(rootView, id);
      if (llEditClient == null) {
        break missingId;
      }

      id = R.id.ll_write_log;
      LinearLayout llWriteLog = ViewBindings.findChildViewById(rootView, id);
      if (llWriteLog == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; a root of another type fails
      // here with a ClassCastException.
      return new ViewClientDetailMenuDialogBinding((LinearLayout) rootView, btnAddContact,
          btnDeleteClient, btnDismiss, btnEditClient, btnWriteLog, llAddContact, llDeleteClient,
          llEditClient, llWriteLog);
    }
    // Example: if ll_edit_client is absent, the message names ll_edit_client, because id was set
    // to it just before the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
