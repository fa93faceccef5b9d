/*
 * Binds ClientDetailFragment's mRecyclerView to the view with id recycler_view, failing if that
 * view is missing or has another type. unbind clears the field, and a second unbind throws
 * IllegalStateException because the first one nulls target.
 */
package com.zalnovia.com.main.home.client.detail.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnovia.com.R;

public class ClientDetailFragment_ViewBinding implements Unbinder {
  private ClientDetailFragment target;

  public ClientDetailFragment_ViewBinding(ClientDetailFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClientDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
