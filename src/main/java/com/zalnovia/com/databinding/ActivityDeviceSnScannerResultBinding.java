/*
 * Binds the activity_device_sn_scanner_result layout to a Button btnCreate and three TextViews:
 * tvSno, tvSnoTitle and tvTitle. Compared with the RC result binding, it has one button fewer,
 * with no btn_bind. Construction always goes through bind, which walks the four ids in order and
 * either returns a fully filled binding or throws for the first absent view.
 */
package com.zalnovia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovia.com.R;

/**
 * Immutable holder: every view reference is final and assigned once in the private constructor.
 */
public final class ActivityDeviceSnScannerResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCreate;

  @NonNull
  public final TextView tvSno;

  @NonNull
  public final TextView tvSnoTitle;

  @NonNull
  public final TextView tvTitle;

  private ActivityDeviceSnScannerResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCreate, @NonNull TextView tvSno, @NonNull TextView tvSnoTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.tvSno = tvSno;
    this.tvSnoTitle = tvSnoTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same root that was passed to bind, so the caller adds or sets this view, not one
   * of its children.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceSnScannerResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceSnScannerResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_device_sn_scanner_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceSnScannerResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run btn_create, tv_sno, tv_sno_title, tv_title. If only tv_sno_title is missing,
    // btn_create and tv_sno are found first and the message names tv_sno_title.
    missingId: {
      id = R.id.btn_create;
      Button btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.tv_sno;
      TextView tvSno = ViewBindings.findChildViewById(rootView, id);
      if (tvSno == null) {
        break missingId;
      }

      id = R.id.tv_sno_title;
      TextView tvSnoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSnoTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityDeviceSnScannerResultBinding((ConstraintLayout) rootView, btnCreate,
          tvSno, tvSnoTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the package-qualified resource name, for example
    // the name of tv_title when that is the only view missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
