/*
 * Binds the manager activity's two sum text views and connects six clickable views to its
 * handlers. On unbind it undoes all of this.
 */
package com.zalnovia.com.main.home.mygoods.manager;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;

public class MyGoodsManagerActivity_ViewBinding extends NavigationBackActivity_ViewBinding {
  private MyGoodsManagerActivity target;

  /**
   * Each clickable view is kept so that unbind can remove its listener.
   */
  private View headerView;
  private View outboundButton;
  private View inboundButton;
  private View useBillLayout;
  private View giveBackBillLayout;
  private View taskBillLayout;

  public MyGoodsManagerActivity_ViewBinding(MyGoodsManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners capture it.
   */
  public MyGoodsManagerActivity_ViewBinding(final MyGoodsManagerActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mPlusNumberText = Utils.findRequiredViewAsType(source, R.id.tv_plus_number, "field 'mPlusNumberText'", TextView.class);
    target.mMinusNumberText = Utils.findRequiredViewAsType(source, R.id.tv_minus_number, "field 'mMinusNumberText'", TextView.class);
    // One local is reused for each lookup. The field saved right after each lookup is what keeps
    // that view reachable.
    View view;
    view = Utils.findRequiredView(source, R.id.header_view, "method 'lookForMyPart'");
    headerView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // handled, so a quick double tap does not open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lookForMyPart();
      }
    });
    // The outbound and inbound buttons both open the bill creation screen and differ only in the
    // type code they pass.
    view = Utils.findRequiredView(source, R.id.btn_outbound, "method 'showOutBoundMenu'");
    outboundButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showOutBoundMenu();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_inbound, "method 'showInBoundMenu'");
    inboundButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showInBoundMenu();
      }
    });
    view = Utils.findRequiredView(source, R.id.use_bill_layout, "method 'lookForUsedBills'");
    useBillLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lookForUsedBills();
      }
    });
    view = Utils.findRequiredView(source, R.id.give_back_bill_layout, "method 'lookForGiveBackBills'");
    giveBackBillLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lookForGiveBackBills();
      }
    });
    view = Utils.findRequiredView(source, R.id.task_bill_layout, "method 'lookForTaskBills'");
    taskBillLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lookForTaskBills();
      }
    });
  }

  @Override
  public void unbind() {
    MyGoodsManagerActivity target = this.target;
    // Clearing target first makes a repeated unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlusNumberText = null;
    target.mMinusNumberText = null;

    // Listeners are removed before the references are dropped, so no view keeps calling into a
    // released activity.
    headerView.setOnClickListener(null);
    headerView = null;
    outboundButton.setOnClickListener(null);
    outboundButton = null;
    inboundButton.setOnClickListener(null);
    inboundButton = null;
    useBillLayout.setOnClickListener(null);
    useBillLayout = null;
    giveBackBillLayout.setOnClickListener(null);
    giveBackBillLayout = null;
    taskBillLayout.setOnClickListener(null);
    taskBillLayout = null;

    // The base class bindings are released after this class's own.
    super.unbind();
  }
}
