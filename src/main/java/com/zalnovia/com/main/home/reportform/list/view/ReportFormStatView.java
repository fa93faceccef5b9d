/*
 * Compound view that shows four headline numbers and turns taps on their four containers into
 * listener calls. Binding wires the fields and click handlers after the layout is inflated. The
 * screen sets a listener and calls update whenever new figures arrive.
 */
package com.zalnovia.com.main.home.reportform.list.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnovia.com.R;

public class ReportFormStatView extends FrameLayout {
    @BindView(R.id.tv_add_number)
    TextView mAddText;
    @BindView(R.id.tv_complete_number)
    TextView mCompleteText;
    @BindView(R.id.tv_charge_number)
    TextView mChargeText;
    @BindView(R.id.tv_bad_number)
    TextView mBadText;

    /**
     * May stay null. Every click handler checks it, so taps before setListener are ignored.
     */
    ReportFormStatViewListener mListener;

    public void setListener(ReportFormStatViewListener listener) {
        mListener = listener;
    }

    public ReportFormStatView(Context context) {
        this(context, null);
    }

    public ReportFormStatView(Context context, AttributeSet attrs) {
        super(context, attrs);

        View root = inflate(context, R.layout.view_report_form_stat, this);
        ButterKnife.bind(root);
    }

    /**
     * Numbers are converted with string concatenation, because passing an int to setText would be
     * read as a string resource id.
     */
    public void update(int addNumber, int completeNumber, int chargeNumber, int badNumber) {
        mAddText.setText(addNumber + "");
        mCompleteText.setText(completeNumber + "");
        mChargeText.setText(chargeNumber + "");
        mBadText.setText(badNumber + "");
    }

    /**
     * Each handler forwards one container's tap to its matching listener method: the add,
     * complete, charge and bad containers in that order.
     */
    @OnClick(R.id.layout_add)
    void lookForNewlyReportForm() {
        if (mListener != null) {
            mListener.onLookForNewlyReportForm();
        }
    }
    @OnClick(R.id.layout_complete)
    void lookForCompleteReportForm() {
        if (mListener != null) {
            mListener.onLookForCompleteReportForm();
        }
    }
    @OnClick(R.id.layout_charge)
    void lookForChargeReportForm() {
        if (mListener != null) {
            mListener.onLookForChargeReportForm();
        }
    }
    @OnClick(R.id.layout_bad)
    void lookForSatisReportForm() {
        if (mListener != null) {
            mListener.onLookForSatisReportForm();
        }
    }

    /**
     * One callback per tappable container; the view only reports which one was tapped.
     */
    public interface ReportFormStatViewListener {
        void onLookForNewlyReportForm();
        void onLookForCompleteReportForm();
        void onLookForChargeReportForm();
        void onLookForSatisReportForm();
    }
}
