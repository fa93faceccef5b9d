/*
 * Assigns OrderChargeFeeView's annotated fields from views in its layout and wires the due-in and
 * expand click handlers to addDueIn and expand. Every lookup is required, so a missing id or a
 * wrong view type throws at bind time with the field named in the message. unbind reverses this by
 * nulling the fields and removing both listeners. It can be called only once.
 */
package com.zalnovia.com.main.home.task.detail.charge.list.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovia.com.R;

public class OrderChargeFeeView_ViewBinding implements Unbinder {
  private OrderChargeFeeView target;

  /**
   * Kept so unbind can remove the click listener from the due-in button.
   */
  private View view2131296373;

  private View view2131296420;

  public OrderChargeFeeView_ViewBinding(OrderChargeFeeView target) {
    // Uses the target view itself as the root searched for ids.
    this(target, target);
  }

  public OrderChargeFeeView_ViewBinding(final OrderChargeFeeView target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mInputRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_input, "field 'mInputRecyclerView'", RecyclerView.class);
    target.mDealMoneyText = Utils.findRequiredViewAsType(source, R.id.tv_deal_money, "field 'mDealMoneyText'", TextView.class);
    target.mPaidMoneyText = Utils.findRequiredViewAsType(source, R.id.tv_paid_money, "field 'mPaidMoneyText'", TextView.class);
    target.mDueInMoneyText = Utils.findRequiredViewAsType(source, R.id.tv_due_in_money, "field 'mDueInMoneyText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_due_in, "field 'mAddDueInButton' and method 'addDueIn'");
    target.mAddDueInButton = Utils.castView(view, R.id.btn_add_due_in, "field 'mAddDueInButton'", ImageButton.class);
    view2131296373 = view;
    // DebouncingOnClickListener ignores further clicks until the one being handled has been reset
    // on the main thread, so a double tap toggles only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addDueIn();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_expand, "field 'mExpandText' and method 'expand'");
    target.mExpandText = Utils.castView(view, R.id.btn_expand, "field 'mExpandText'", TextView.class);
    view2131296420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.expand();
      }
    });
  }

  @Override
  public void unbind() {
    OrderChargeFeeView target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mInputRecyclerView = null;
    target.mDealMoneyText = null;
    target.mPaidMoneyText = null;
    target.mDueInMoneyText = null;
    target.mAddDueInButton = null;
    target.mExpandText = null;

    // Listeners are removed so the buttons no longer reference the target through the click
    // callbacks.
    view2131296373.setOnClickListener(null);
    view2131296373 = null;
    view2131296420.setOnClickListener(null);
    view2131296420 = null;
  }
}
