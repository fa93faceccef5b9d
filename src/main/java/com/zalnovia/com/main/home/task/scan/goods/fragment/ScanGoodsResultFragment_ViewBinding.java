/*
 * Connects the fragment to its inflated layout. It finds the recycler and the close and confirm
 * buttons, and wires the buttons to dismiss and confirm through debouncing click listeners. Unbind
 * later clears all of these references. The lookups are required, so a layout that lacks any of
 * these ids fails at bind time.
 */
package com.zalnovia.com.main.home.task.scan.goods.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovia.com.R;

public class ScanGoodsResultFragment_ViewBinding implements Unbinder {
  private ScanGoodsResultFragment target;

  private View btnCloseView;
  private View btnConfirmView;

  @UiThread
  public ScanGoodsResultFragment_ViewBinding(final ScanGoodsResultFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'mRecyclerView'", RecyclerView.class);
    btnCloseView = Utils.findRequiredView(source, R.id.btn_close, "method 'dismiss'");
    btnCloseView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismiss();
      }
    });
    btnConfirmView = Utils.findRequiredView(source, R.id.btn_confirm, "method 'confirm'");
    btnConfirmView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanGoodsResultFragment target = this.target;
    // A second unbind is treated as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // Clearing the listeners stops a late click from reaching a fragment whose views are gone.
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
