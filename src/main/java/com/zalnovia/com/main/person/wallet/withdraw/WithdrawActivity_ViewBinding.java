/*
 * Wires WithdrawActivity's input and balance fields and its withdraw button to views found under a
 * source view, and undoes that wiring on unbind.
 */
package com.zalnovia.com.main.person.wallet.withdraw;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;
import com.zalnovia.com.common.widget.NumberEditText;

public class WithdrawActivity_ViewBinding extends NavigationBackActivity_ViewBinding {
  private WithdrawActivity target;

  private View view7f0900e9;

  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // The single-argument form looks views up from the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mMoneyText = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'mMoneyText'", NumberEditText.class);
    target.mBalanceText = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mBalanceText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_withdrawal, "method 'confirmWithdrawal'");
    // Kept so that unbind can remove the click listener later.
    view7f0900e9 = view;
    // Repeated taps in quick succession are dropped, so one tap runs confirmWithdrawal once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmWithdrawal();
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawActivity target = this.target;
    // Calling unbind a second time throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMoneyText = null;
    target.mBalanceText = null;

    view7f0900e9.setOnClickListener(null);
    view7f0900e9 = null;

    super.unbind();
  }
}
