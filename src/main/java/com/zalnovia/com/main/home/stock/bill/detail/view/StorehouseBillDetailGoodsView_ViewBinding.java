/*
 * Wires the five view fields of StorehouseBillDetailGoodsView to views found by id in a source
 * view, and clears them again on unbind. The one-argument constructor uses the target itself as
 * the source, since it is a FrameLayout holding its inflated layout.
 */
package com.zalnovia.com.main.home.stock.bill.detail.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnovia.com.R;

public class StorehouseBillDetailGoodsView_ViewBinding implements Unbinder {
  private StorehouseBillDetailGoodsView target;

  @UiThread
  public StorehouseBillDetailGoodsView_ViewBinding(StorehouseBillDetailGoodsView target) {
    this(target, target);
  }

  @UiThread
  public StorehouseBillDetailGoodsView_ViewBinding(StorehouseBillDetailGoodsView target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the layout must
    // contain all five ids.
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleText'", TextView.class);
    target.mContentText = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContentText'", TextView.class);
    target.mTotalText = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTotalText'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'mRecyclerView'", RecyclerView.class);
    target.mDetailButton = Utils.findRequiredViewAsType(source, R.id.btn_arrow, "field 'mDetailButton'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StorehouseBillDetailGoodsView target = this.target;
    // Unbinding twice fails: the first call nulls target, and the second throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mContentText = null;
    target.mTotalText = null;
    target.mRecyclerView = null;
    target.mDetailButton = null;
  }
}
