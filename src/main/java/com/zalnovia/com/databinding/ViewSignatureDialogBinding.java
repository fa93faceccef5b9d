/*
 * Gives typed access to the signature dialog layout: inflate builds R.layout.view_signature_dialog
 * and passes the root to bind, which finds the cancel and confirm buttons, the SignatureView and
 * the toolbar container by id. All four must be present for a binding to be built; otherwise bind
 * throws with the name of the first one missing.
 */
package com.zalnovia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovia.com.R;
import com.zalnovia.com.main.home.task.edit.view.SignatureView;

public final class ViewSignatureDialogBinding implements ViewBinding {
  /**
   * The dialog's layout root, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final SignatureView signatureView;

  @NonNull
  public final ConstraintLayout toolBar;

  private ViewSignatureDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull SignatureView signatureView,
      @NonNull ConstraintLayout toolBar) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.signatureView = signatureView;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSignatureDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSignatureDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the dialog root, not the parent, reaches bind; a requested attach is
    // done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_signature_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSignatureDialogBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups stop at the first gap: if signature_view is missing, both button lookups pass, id is
    // left at R.id.signature_view, and tool_bar is never searched.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.signature_view;
      SignatureView signatureView = ViewBindings.findChildViewById(rootView, id);
      if (signatureView == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      ConstraintLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Reached only when all four views were found; the cast throws ClassCastException unless the
      // root is a ConstraintLayout.
      return new ViewSignatureDialogBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          signatureView, toolBar);
    }
    // Turns the id into its package:type/entry name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
