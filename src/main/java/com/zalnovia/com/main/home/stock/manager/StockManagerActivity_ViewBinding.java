/*
 * Connects StockManagerActivity to its layout. It looks up the number text and six clickable views
 * in the source view, wires each click to the matching activity method, and keeps the views so
 * unbind can detach them. The one-argument constructor binds against the window's decor view.
 * unbind clears the activity reference first, so a second call throws, then nulls the field and
 * listeners before the parent binding clears its own.
 */
package com.zalnovia.com.main.home.stock.manager;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;

public class StockManagerActivity_ViewBinding extends NavigationBackActivity_ViewBinding {
  private StockManagerActivity target;

  /**
   * Each clicked view is kept only so unbind can remove its listener.
   */
  private View view7f09019a;

  private View view7f0900ba;

  private View view7f0900ac;

  private View view7f090349;

  private View view7f090472;

  private View view7f090066;

  public StockManagerActivity_ViewBinding(StockManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StockManagerActivity_ViewBinding(final StockManagerActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if tv_number is missing or is not a TextView; the quoted text
    // names the field in that error.
    target.mNumberText = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mNumberText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.header_view, "method 'lookForToDoBills'");
    view7f09019a = view;
    // A debouncing listener ignores a click that comes too soon after another, so a double tap
    // opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lookForToDoBills();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_outbound, "method 'showOutBoundMenu'");
    view7f0900ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showOutBoundMenu();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_inbound, "method 'showInBoundMenu'");
    view7f0900ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showInBoundMenu();
      }
    });
    view = Utils.findRequiredView(source, R.id.stock_layout, "method 'lookForStockList'");
    view7f090349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lookForStockList();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_goods_layout, "method 'lookForUserGoods'");
    view7f090472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lookForUserGoods();
      }
    });
    view = Utils.findRequiredView(source, R.id.bill_layout, "method 'lookForBills'");
    view7f090066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lookForBills();
      }
    });
  }

  @Override
  public void unbind() {
    StockManagerActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNumberText = null;

    view7f09019a.setOnClickListener(null);
    view7f09019a = null;
    view7f0900ba.setOnClickListener(null);
    view7f0900ba = null;
    view7f0900ac.setOnClickListener(null);
    view7f0900ac = null;
    view7f090349.setOnClickListener(null);
    view7f090349 = null;
    view7f090472.setOnClickListener(null);
    view7f090472 = null;
    view7f090066.setOnClickListener(null);
    view7f090066 = null;

    // The parent's bindings are cleared last, after this class's own.
    super.unbind();
  }
}
