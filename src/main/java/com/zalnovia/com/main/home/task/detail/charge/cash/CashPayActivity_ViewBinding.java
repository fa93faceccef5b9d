/*
 * Wires CashPayActivity's four view fields and its pay button to views found under a root view.
 * unbind undoes all of it, after which the binding cannot be used again.
 */
package com.zalnovia.com.main.home.task.detail.charge.cash;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;

public class CashPayActivity_ViewBinding extends NavigationBackActivity_ViewBinding {

    private CashPayActivity target;

    private View payButtonView;

    public CashPayActivity_ViewBinding(CashPayActivity target) {
        // When only the activity is given, its window's decor view is the root that is searched.
        this(target, target.getWindow().getDecorView());
    }

    public CashPayActivity_ViewBinding(CashPayActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is absent or the view has the wrong type, naming the field
        // in the message.
        target.mTeamNameText = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'mTeamNameText'", TextView.class);
        target.mMoneyText = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mMoneyText'", TextView.class);
        target.mRemarkText = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mRemarkText'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);

        payButtonView = Utils.findRequiredView(source, R.id.btn_pay, "method 'confirm'");
        // The debouncing listener drops repeat taps that come in quick succession, so one double
        // tap does not fire confirm twice.
        payButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.confirm();
            }
        });

    }

    @Override
    public void unbind() {
        CashPayActivity target = this.target;
        // A second unbind fails at once instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTeamNameText = null;
        target.mMoneyText = null;
        target.mRemarkText = null;
        target.mRecyclerView = null;

        // Clearing the listener removes the button's reference to the activity.
        payButtonView.setOnClickListener(null);
        payButtonView = null;

        super.unbind();
    }
}
