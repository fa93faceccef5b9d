/*
 * Connects WithdrawalRecordActivity's refresh layout field to its view and clears it again. The
 * one-argument constructor searches from the window's decor view; a missing or mistyped
 * refresh_layout view fails inside findRequiredViewAsType. Unbinding nulls the stored target
 * first, so a second call throws IllegalStateException.
 */
package com.zalnovia.com.main.person.wallet.withdrawlrecord;

import android.view.View;

import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;
import com.zalnovia.com.common.widget.loadmore.RefreshLayout;

public class WithdrawalRecordActivity_ViewBinding extends NavigationBackActivity_ViewBinding {

    private WithdrawalRecordActivity target;

    public WithdrawalRecordActivity_ViewBinding(WithdrawalRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WithdrawalRecordActivity_ViewBinding(WithdrawalRecordActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout,
                "field 'mRefreshLayout'", RefreshLayout.class);
    }

    @Override
    public void unbind() {

        WithdrawalRecordActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.mRefreshLayout = null;

        super.unbind();
    }
}
