/*
 * Compound view that shows closed-order figures as three numbers, each with a progress bar scaled
 * against the shared total. Inflating the layout into itself and binding fills the annotated
 * fields. update then writes all texts and bars in one call.
 */
package com.zalnovia.com.main.home.reportform.list.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnovia.com.R;

public class ReportFormFinishStatView extends FrameLayout {
    @BindView(R.id.tv_success_number)
    TextView mSuccessText;
    @BindView(R.id.tv_failed_number)
    TextView mFailedText;
    @BindView(R.id.tv_cancel_number)
    TextView mCancelledText;
    @BindView(R.id.tv_total_number)
    TextView mTotalText;
    @BindView(R.id.progress_bar_success)
    ProgressBar mSuccessBar;
    @BindView(R.id.progress_bar_failed)
    ProgressBar mFailedBar;
    @BindView(R.id.progress_bar_cancel)
    ProgressBar mCancelledBar;

    public ReportFormFinishStatView(Context context) {
        this(context, null);
    }

    public ReportFormFinishStatView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflating with this view as root attaches the layout and returns this view, so the bind
        // below targets this view's own fields.
        View root = inflate(context, R.layout.view_report_form_finish_stat, this);
        ButterKnife.bind(root);
    }

    public void update(int successNumber, int failedNumber, int cancelledNumber, int totalNumber) {
        mSuccessText.setText(successNumber + "");
        mFailedText.setText(failedNumber + "");
        mCancelledText.setText(cancelledNumber + "");
        mTotalText.setText("合计: " + totalNumber);
        // Each bar's max is the total, so the fill shows that figure's part of it: with a total of
        // 20 and 15 successes, the success bar is 75% full. ProgressBar clamps progress to max, so
        // a zero total leaves every bar empty.
        mSuccessBar.setMax(totalNumber);
        mSuccessBar.setProgress(successNumber);
        mFailedBar.setMax(totalNumber);
        mFailedBar.setProgress(failedNumber);
        mCancelledBar.setMax(totalNumber);
        mCancelledBar.setProgress(cancelledNumber);
    }
}
