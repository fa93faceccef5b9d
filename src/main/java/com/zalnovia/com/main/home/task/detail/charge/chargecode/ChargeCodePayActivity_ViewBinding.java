/*
 * Binds ChargeCodePayActivity's views from a root view into its package-private fields and routes
 * the pay button to confirm; unbind reverses both. The one-argument constructor uses the window's
 * decor view as that root, and the parent binding handles the base activity's own views first.
 */
package com.zalnovia.com.main.home.task.detail.charge.chargecode;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;

public class ChargeCodePayActivity_ViewBinding extends NavigationBackActivity_ViewBinding {
    private ChargeCodePayActivity target;

    /**
     * Kept so unbind can detach the button's click listener.
     */
    private View btnPayView;

    @UiThread
    public ChargeCodePayActivity_ViewBinding(ChargeCodePayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChargeCodePayActivity_ViewBinding(final ChargeCodePayActivity target, View view) {
        super(target, view);
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the quoted
        // text names the field in that error.
        target.mTeamNameText = Utils.findRequiredViewAsType(view, R.id.tv_team_name, "field 'mTeamNameText'", TextView.class);
        target.mCodeText = Utils.findRequiredViewAsType(view, R.id.tv_code, "field 'mCodeText'", TextView.class);
        target.mMoneyText = Utils.findRequiredViewAsType(view, R.id.tv_money, "field 'mMoneyText'", TextView.class);
        target.mRemarkText = Utils.findRequiredViewAsType(view, R.id.tv_remark, "field 'mRemarkText'", TextView.class);
        target.mQRCodeImage = Utils.findRequiredViewAsType(view, R.id.iv_qrcode, "field 'mQRCodeImage'", ImageView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);

        btnPayView = Utils.findRequiredView(view, R.id.btn_pay, "method 'confirm'");
        // ButterKnife's debouncing listener drops taps that come in quick succession, so rapid
        // repeat presses on pay are ignored.
        btnPayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.confirm();
            }
        });
    }

    @Override
    public void unbind() {
        ChargeCodePayActivity target = this.target;
        // A second unbind throws, because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means the activity no longer holds these views.
        target.mTeamNameText = null;
        target.mCodeText = null;
        target.mMoneyText = null;
        target.mRemarkText = null;
        target.mQRCodeImage = null;
        target.mRecyclerView = null;

        btnPayView.setOnClickListener(null);
        btnPayView = null;

        // The parent unbinds last, after this class's own fields are cleared.
        super.unbind();
    }
}
