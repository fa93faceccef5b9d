/*
 * Binds the fragment's recycler_view into its mRecyclerView field when constructed and clears that
 * field on unbind. The target reference is dropped on the first unbind, so a second call throws
 * IllegalStateException.
 */
package com.zalnovia.com.main.home.device.detail.detail.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnovia.com.R;

public class DeviceDetailFragment_ViewBinding implements Unbinder {
  private DeviceDetailFragment target;

  @UiThread
  public DeviceDetailFragment_ViewBinding(DeviceDetailFragment target, View source) {
    this.target = target;

    // The view must exist and be a RecyclerView; the quoted field name goes into the error message
    // if the lookup fails.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
