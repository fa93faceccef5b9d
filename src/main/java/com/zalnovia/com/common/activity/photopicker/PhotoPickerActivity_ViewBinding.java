/*
 * Fills the picker activity's recycler view and confirm button fields from a root view. It wires
 * the confirm and back buttons to the activity's confirm and back methods through debouncing click
 * listeners. The one-argument constructor uses the window's decor view as the root. unbind clears
 * those fields and listeners and may run only once; a second call throws IllegalStateException.
 */
package com.zalnovia.com.common.activity.photopicker;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovia.com.R;

public class PhotoPickerActivity_ViewBinding implements Unbinder {
  private PhotoPickerActivity target;

  private View confirmView;

  private View backView;

  @UiThread
  public PhotoPickerActivity_ViewBinding(PhotoPickerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoPickerActivity_ViewBinding(final PhotoPickerActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // The confirm view is looked up once and serves as both the field and the click target, so its
    // id must resolve to a Button.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mConfirmButton' and method 'confirm'");
    target.mConfirmButton = Utils.castView(view, R.id.btn_confirm, "field 'mConfirmButton'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoPickerActivity target = this.target;
    // Clearing target first marks the binding as released, which is what makes a repeated unbind
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mConfirmButton = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
