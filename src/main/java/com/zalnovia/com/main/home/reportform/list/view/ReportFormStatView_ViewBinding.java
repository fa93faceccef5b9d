/*
 * Binds ReportFormStatView to its inflated layout. The four number fields are looked up and
 * assigned, and the four tappable containers get click listeners that call the view's handler
 * methods. The container views are kept so unbind can remove those listeners, and unbind must run
 * at most once.
 */
package com.zalnovia.com.main.home.reportform.list.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovia.com.R;

public class ReportFormStatView_ViewBinding implements Unbinder {
    private ReportFormStatView target;

    /**
     * Held only so unbind can detach the click listeners set in the constructor.
     */
    private View layoutAddView;
    private View layoutCompleteView;
    private View layoutChargeView;
    private View layoutBadView;

    public ReportFormStatView_ViewBinding(ReportFormStatView target) {
        this(target, target);
    }

    /**
     * target is final because the anonymous listeners below call its handlers.
     */
    public ReportFormStatView_ViewBinding(final ReportFormStatView target, View source) {
        this.target = target;

        target.mAddText = Utils.findRequiredViewAsType(source, R.id.tv_add_number, "field 'mAddText'", TextView.class);
        target.mCompleteText = Utils.findRequiredViewAsType(source, R.id.tv_complete_number, "field 'mCompleteText'", TextView.class);
        target.mChargeText = Utils.findRequiredViewAsType(source, R.id.tv_charge_number, "field 'mChargeText'", TextView.class);
        target.mBadText = Utils.findRequiredViewAsType(source, R.id.tv_bad_number, "field 'mBadText'", TextView.class);
        // findRequiredView throws if the container is missing, and the error quotes the handler
        // method the container was needed for.
        layoutAddView = Utils.findRequiredView(source, R.id.layout_add, "method 'lookForNewlyReportForm'");
        // DebouncingOnClickListener drops taps that arrive before it re-enables itself, so a fast
        // double tap does not fire the handler twice. The other three containers repeat this
        // pattern.
        layoutAddView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.lookForNewlyReportForm();
            }
        });
        layoutCompleteView = Utils.findRequiredView(source, R.id.layout_complete, "method 'lookForCompleteReportForm'");
        layoutCompleteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.lookForCompleteReportForm();
            }
        });
        layoutChargeView = Utils.findRequiredView(source, R.id.layout_charge, "method 'lookForChargeReportForm'");
        layoutChargeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.lookForChargeReportForm();
            }
        });
        layoutBadView = Utils.findRequiredView(source, R.id.layout_bad, "method 'lookForSatisReportForm'");
        layoutBadView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.lookForSatisReportForm();
            }
        });
    }

    @Override
    public void unbind() {
        ReportFormStatView target = this.target;
        // target doubles as the bound flag, so a second call throws instead of detaching twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAddText = null;
        target.mCompleteText = null;
        target.mChargeText = null;
        target.mBadText = null;

        // Removing the listeners stops taps from reaching a view whose fields are now null. Each
        // container reference is then cleared.
        layoutAddView.setOnClickListener(null);
        layoutAddView = null;
        layoutCompleteView.setOnClickListener(null);
        layoutCompleteView = null;
        layoutChargeView.setOnClickListener(null);
        layoutChargeView = null;
        layoutBadView.setOnClickListener(null);
        layoutBadView = null;
    }
}
