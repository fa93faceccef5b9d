package com.zalnovia.com.main.person.wallet.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;

/**
 * Binds the balance text and the four entries of the wallet screen.
 */
public class WalletActivity_ViewBinding extends NavigationBackActivity_ViewBinding {
    private WalletActivity target;

    private View withdrawView;
    private View detailView;
    private View recordView;
    private View proceedsView;

    public WalletActivity_ViewBinding(WalletActivity target) {
        // Uses the decor view, so all ids must be in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    public WalletActivity_ViewBinding(final WalletActivity target, View source) {
        super(target, source);
        this.target = target;

        // Throws at bind time if tv_balance is missing or is not a TextView.
        target.mBalanceText = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mBalanceText'", TextView.class);

        withdrawView = Utils.findRequiredView(source, R.id.btn_withdraw, "method 'withdraw'");
        // Debounced, so a double tap starts only one withdraw screen.
        withdrawView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.withdraw();
            }
        });
        detailView = Utils.findRequiredView(source, R.id.detail_layout, "method 'lookForDetail'");
        detailView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.lookForDetail();
            }
        });
        recordView = Utils.findRequiredView(source, R.id.record_layout, "method 'lookForRecords'");
        recordView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.lookForRecords();
            }
        });
        proceedsView = Utils.findRequiredView(source, R.id.proceeds_layout, "method 'lookForProceeds'");
        proceedsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.lookForProceeds();
            }
        });
    }

    @Override
    public void unbind() {
        WalletActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The field is cleared so the activity drops the view.
        target.mBalanceText = null;

        // Listeners are removed so the views no longer hold the activity.
        withdrawView.setOnClickListener(null);
        withdrawView = null;
        detailView.setOnClickListener(null);
        detailView = null;
        recordView.setOnClickListener(null);
        recordView = null;
        proceedsView.setOnClickListener(null);
        proceedsView = null;
        super.unbind();
    }
}
