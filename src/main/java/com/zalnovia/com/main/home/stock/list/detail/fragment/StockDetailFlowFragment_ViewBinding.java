/*
 * ButterKnife binding that fills StockDetailFlowFragment.mRecyclerView from the inflated view and
 * clears it on unbind.
 */
package com.zalnovia.com.main.home.stock.list.detail.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnovia.com.R;

public class StockDetailFlowFragment_ViewBinding implements Unbinder {
  private StockDetailFlowFragment target;

  public StockDetailFlowFragment_ViewBinding(StockDetailFlowFragment target, View source) {
    this.target = target;

    // Throws, naming the field, when recycler_view is absent from source.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StockDetailFlowFragment target = this.target;
    // Guards against unbinding twice, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
