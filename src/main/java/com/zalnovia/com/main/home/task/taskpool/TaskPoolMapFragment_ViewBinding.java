/*
 * Binds the map fragment's map view and card strip to the views with ids map_view and
 * recycler_view, and clears both fields on unbind.
 */
package com.zalnovia.com.main.home.task.taskpool;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.hms.maps.MapView;
import com.zalnovia.com.R;

public class TaskPoolMapFragment_ViewBinding implements Unbinder {

  private TaskPoolMapFragment target;

  @UiThread
  public TaskPoolMapFragment_ViewBinding(TaskPoolMapFragment target, View source) {
    this.target = target;

    // Throws at bind time if either view is missing or has a different type.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }


  @Override
  public void unbind() {
    TaskPoolMapFragment target = this.target;

    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mRecyclerView = null;
  }
}
