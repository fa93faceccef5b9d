/*
 * Connects CreditPayActivity's text views, photo grid and pay button to its fields and its confirm
 * method, and clears them again on unbind. The one-argument constructor binds against the window's
 * decor view. The superclass binds its own navigation views first.
 */
package com.zalnovia.com.main.home.task.detail.charge.credit;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;

public class CreditPayActivity_ViewBinding extends NavigationBackActivity_ViewBinding {

    private CreditPayActivity target;

    private View btnPayView;

    public CreditPayActivity_ViewBinding(CreditPayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CreditPayActivity_ViewBinding(final CreditPayActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup fails, naming the quoted field in its message, if the layout lacks the id or
        // the view has a different type.
        target.mTeamNameText = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'mTeamNameText'", TextView.class);
        target.mMoneyText = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mMoneyText'", TextView.class);
        target.mCreditText = Utils.findRequiredViewAsType(source, R.id.tv_credit, "field 'mCreditText'", TextView.class);
        target.mRemarkText = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mRemarkText'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);

        btnPayView = Utils.findRequiredView(source, R.id.btn_pay, "method 'confirm'");
        // DebouncingOnClickListener drops quick repeat clicks, so a double tap on pay does not run
        // confirm twice.
        btnPayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.confirm();
            }
        });
    }

    @Override
    public void unbind() {
        CreditPayActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTeamNameText = null;
        target.mMoneyText = null;
        target.mCreditText = null;
        target.mRemarkText = null;
        target.mRecyclerView = null;

        // Removing the listener stops the button from keeping a reference to the activity after
        // unbind.
        btnPayView.setOnClickListener(null);
        btnPayView = null;

        super.unbind();
    }
}
