/*
 * Connects ReportFormFinishStatView's annotated fields to the views inside a source view, and
 * clears them again on unbind. The constructor must run after the layout is inflated, since every
 * lookup is required. unbind may be called only once per binding.
 */
package com.zalnovia.com.main.home.reportform.list.view;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnovia.com.R;

public class ReportFormFinishStatView_ViewBinding implements Unbinder {
    private ReportFormFinishStatView target;

    public ReportFormFinishStatView_ViewBinding(ReportFormFinishStatView target) {
        // Uses the target itself as the source, for a view that holds its own layout.
        this(target, target);
    }

    public ReportFormFinishStatView_ViewBinding(ReportFormFinishStatView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or of the wrong type, and the
        // quoted field name appears in that error.
        target.mSuccessText = Utils.findRequiredViewAsType(source, R.id.tv_success_number, "field 'mSuccessText'", TextView.class);
        target.mFailedText = Utils.findRequiredViewAsType(source, R.id.tv_failed_number, "field 'mFailedText'", TextView.class);
        target.mCancelledText = Utils.findRequiredViewAsType(source, R.id.tv_cancel_number, "field 'mCancelledText'", TextView.class);
        target.mTotalText = Utils.findRequiredViewAsType(source, R.id.tv_total_number, "field 'mTotalText'", TextView.class);
        target.mSuccessBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_success, "field 'mSuccessBar'", ProgressBar.class);
        target.mFailedBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_failed, "field 'mFailedBar'", ProgressBar.class);
        target.mCancelledBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_cancel, "field 'mCancelledBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        ReportFormFinishStatView target = this.target;
        // A second unbind fails here because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the target's fields are null, so update must not be called on it again.
        target.mSuccessText = null;
        target.mFailedText = null;
        target.mCancelledText = null;
        target.mTotalText = null;
        target.mSuccessBar = null;
        target.mFailedBar = null;
        target.mCancelledBar = null;
    }
}
