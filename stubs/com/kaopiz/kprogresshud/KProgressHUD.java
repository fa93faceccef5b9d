/* Stand-in for the KProgressHUD library (not served by the registry here): a plain progress dialog with the members this app calls. */
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small non-cancellable dialog: a dark rounded box holding a ProgressBar (spinning for
 * {@link Style#SPIN_INDETERMINATE}, a 0..max bar for {@link Style#ANNULAR_DETERMINATE}) and a
 * label under it. Built with chained setters and shown with {@link #show()}.
 */
public class KProgressHUD {

    /** The HUD styles this app uses. */
    public enum Style {
        SPIN_INDETERMINATE,
        ANNULAR_DETERMINATE
    }

    private final Context mContext;
    private Style mStyle = Style.SPIN_INDETERMINATE;
    private String mLabel;
    private boolean mAutoDismiss = true;
    private int mMaxProgress = 100;
    private int mProgress;

    private Dialog mDialog;
    private ProgressBar mProgressBar;
    private TextView mLabelView;

    private KProgressHUD(Context context) {
        mContext = context;
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    public KProgressHUD setStyle(Style style) {
        mStyle = style == null ? Style.SPIN_INDETERMINATE : style;
        if (mDialog != null) {
            // The progress bar kind is fixed once built; rebuild the content for the new style.
            buildContent();
        }
        return this;
    }

    public KProgressHUD setLabel(String label) {
        mLabel = label;
        if (mLabelView != null) {
            mLabelView.setText(label);
            mLabelView.setVisibility(TextUtils.isEmpty(label) ? TextView.GONE : TextView.VISIBLE);
        }
        return this;
    }

    /** When true (the default), a determinate HUD dismisses itself once progress reaches max. */
    public KProgressHUD setAutoDismiss(boolean autoDismiss) {
        mAutoDismiss = autoDismiss;
        return this;
    }

    public KProgressHUD setMaxProgress(int maxProgress) {
        mMaxProgress = maxProgress;
        if (mProgressBar != null && mStyle == Style.ANNULAR_DETERMINATE) {
            mProgressBar.setMax(maxProgress);
        }
        return this;
    }

    public void setProgress(int progress) {
        mProgress = progress;
        if (mProgressBar != null && mStyle == Style.ANNULAR_DETERMINATE) {
            mProgressBar.setProgress(progress);
        }
        if (mAutoDismiss && mStyle == Style.ANNULAR_DETERMINATE && progress >= mMaxProgress) {
            dismiss();
        }
    }

    public KProgressHUD show() {
        if (mDialog == null) {
            mDialog = new Dialog(mContext);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.setGravity(Gravity.CENTER);
            }
            buildContent();
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
        return this;
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    private void buildContent() {
        int pad = dp(16);

        LinearLayout box = new LinearLayout(mContext);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        box.setMinimumWidth(dp(100));
        box.setMinimumHeight(dp(100));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.argb(204, 0, 0, 0));
        background.setCornerRadius(dp(10));
        box.setBackground(background);

        if (mStyle == Style.ANNULAR_DETERMINATE) {
            // A horizontal bar stands in here; the real ANNULAR_DETERMINATE style draws a
            // ring-shaped progress indicator.
            mProgressBar = new ProgressBar(mContext, null, android.R.attr.progressBarStyleHorizontal);
            mProgressBar.setIndeterminate(false);
            mProgressBar.setMax(mMaxProgress);
            mProgressBar.setProgress(mProgress);
            box.addView(mProgressBar, new LinearLayout.LayoutParams(dp(120), LinearLayout.LayoutParams.WRAP_CONTENT));
        } else {
            mProgressBar = new ProgressBar(mContext);
            mProgressBar.setIndeterminate(true);
            box.addView(mProgressBar, new LinearLayout.LayoutParams(dp(48), dp(48)));
        }

        mLabelView = new TextView(mContext);
        mLabelView.setTextColor(Color.WHITE);
        mLabelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mLabelView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        labelParams.topMargin = dp(8);
        box.addView(mLabelView, labelParams);
        setLabel(mLabel);

        mDialog.setContentView(box);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                mContext.getResources().getDisplayMetrics());
    }
}
