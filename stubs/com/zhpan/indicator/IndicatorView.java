/* Stand-in for the zhpan IndicatorView library (not served by the registry here): a plain page-indicator View that draws one dot per page. */
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Draws a centred row of dots, one per page, with the current page's dot in the checked colour.
 * The app only inflates it from layouts; page count and position are set with
 * {@link #setPageSize(int)} and {@link #setCurrentPosition(int)}. With no pages it draws nothing.
 */
public class IndicatorView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private final float mGap;
    private int mPageSize;
    private int mCurrentPosition;
    private int mNormalColor = Color.parseColor("#CCCCCC");
    private int mCheckedColor = Color.parseColor("#129CFF");

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * This stub reads no XML attributes, so colours, sizes and styles set in a layout are ignored;
     * the zhpan library styles the indicator from its own vpi_ attributes.
     */
    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        mGap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        mPaint.setStyle(Paint.Style.FILL);
    }

    /** Number of dots drawn. */
    public void setPageSize(int pageSize) {
        mPageSize = Math.max(0, pageSize);
        if (mCurrentPosition >= mPageSize) {
            mCurrentPosition = Math.max(0, mPageSize - 1);
        }
        requestLayout();
        invalidate();
    }

    /** Index of the highlighted dot; values outside 0..pageSize-1 are clamped. */
    public void setCurrentPosition(int position) {
        mCurrentPosition = Math.max(0, Math.min(position, mPageSize - 1));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wantedWidth = (int) Math.ceil(mPageSize * 2 * mRadius + Math.max(0, mPageSize - 1) * mGap)
                + getPaddingLeft() + getPaddingRight();
        int wantedHeight = (int) Math.ceil(2 * mRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec),
                resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mPageSize <= 0) {
            return;
        }
        float rowWidth = mPageSize * 2 * mRadius + (mPageSize - 1) * mGap;
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float startX = getPaddingLeft() + (contentWidth - rowWidth) / 2f + mRadius;
        float cy = getPaddingTop() + contentHeight / 2f;
        for (int i = 0; i < mPageSize; i++) {
            mPaint.setColor(i == mCurrentPosition ? mCheckedColor : mNormalColor);
            canvas.drawCircle(startX + i * (2 * mRadius + mGap), cy, mRadius, mPaint);
        }
    }
}
