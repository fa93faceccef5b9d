/*
 * Binds the map fragment's MapView and RecyclerView fields from its inflated view and nulls them
 * on unbind. Each lookup throws if the id is missing or the view has the wrong type, and unbinding
 * twice throws IllegalStateException.
 */
package com.zalnovia.com.main.home.task.todo;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.hms.maps.MapView;
import com.zalnovia.com.R;

public class ToDoTasksMapFragment_ViewBinding implements Unbinder {
  private ToDoTasksMapFragment target;

  @UiThread
  public ToDoTasksMapFragment_ViewBinding(ToDoTasksMapFragment target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ToDoTasksMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail fast.
    this.target = null;

    target.mMapView = null;
    target.mRecyclerView = null;
  }
}
