/*
 * Fills the fragment's map and list fields by looking up their ids in the inflated layout, and
 * fails if either view is missing or has the wrong type. unbind nulls both fields and drops the
 * fragment reference, so a second call throws.
 */
package com.zalnovia.com.main.home.employeelocation.detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.hms.maps.MapView;
import com.zalnovia.com.R;

public class EmployeeLocationDetailMapFragment_ViewBinding implements Unbinder {
  private EmployeeLocationDetailMapFragment target;

  @UiThread
  public EmployeeLocationDetailMapFragment_ViewBinding(EmployeeLocationDetailMapFragment target,
      View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployeeLocationDetailMapFragment target = this.target;
    // A cleared target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mRecyclerView = null;
  }
}
