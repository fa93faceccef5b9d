/*
 * Wires an EditTaskGoodsView to its child views and click handlers. The constructor fills the
 * view's five bound fields from the source hierarchy and routes the scan and add buttons to
 * scanGoods() and addGoods(). unbind() clears those fields and listeners and may be called only
 * once.
 */
package com.zalnovia.com.main.home.task.edit.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovia.com.R;

public class EditTaskGoodsView_ViewBinding implements Unbinder {
  private EditTaskGoodsView target;

  private View view7f0900cf;

  private View view7f090073;

  @UiThread
  public EditTaskGoodsView_ViewBinding(EditTaskGoodsView target) {
    this(target, target);
  }

  @UiThread
  public EditTaskGoodsView_ViewBinding(final EditTaskGoodsView target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type, so the layout must contain all five ids.
    target.mRequiredImage = Utils.findRequiredViewAsType(source, R.id.iv_require, "field 'mRequiredImage'", ImageView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleText'", TextView.class);
    target.mGoodsLayout = Utils.findRequiredViewAsType(source, R.id.goods_layout, "field 'mGoodsLayout'", ViewGroup.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'mRecyclerView'", RecyclerView.class);
    target.mTotalText = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTotalText'", TextView.class);
    // The target has no fields for the buttons, so their views are held here for unbind to remove
    // the listeners.
    view7f0900cf = Utils.findRequiredView(source, R.id.btn_scan, "method 'scanGoods'");
    // The debouncing listener filters out rapid repeated taps before calling scanGoods.
    view7f0900cf.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.scanGoods();
      }
    });
    view7f090073 = Utils.findRequiredView(source, R.id.btn_add, "method 'addGoods'");
    view7f090073.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addGoods();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditTaskGoodsView target = this.target;
    // Because the first unbind sets target to null, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRequiredImage = null;
    target.mTitleText = null;
    target.mGoodsLayout = null;
    target.mRecyclerView = null;
    target.mTotalText = null;

    view7f0900cf.setOnClickListener(null);
    view7f0900cf = null;
    view7f090073.setOnClickListener(null);
    view7f090073 = null;
  }
}
