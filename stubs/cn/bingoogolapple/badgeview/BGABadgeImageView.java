/* Stand-in for the BGABadgeView library (not served by the registry here): an ImageView that draws a red text badge at its top-right corner. */
package cn.bingoogolapple.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

/**
 * {@link #showTextBadge(String)} draws the text in a red pill over the top-right corner of the
 * image; {@link #hiddenBadge()} removes it.
 */
public class BGABadgeImageView extends ImageView {

    private final Paint mBadgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBadgeRect = new RectF();
    private final float mPadding;
    private String mBadgeText;
    private boolean mShowBadge;

    public BGABadgeImageView(Context context) {
        this(context, null);
    }

    public BGABadgeImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BGABadgeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBadgePaint.setStyle(Paint.Style.FILL);
        mBadgePaint.setColor(Color.RED);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                getResources().getDisplayMetrics()));
        mPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
    }

    public void showTextBadge(String badgeText) {
        mBadgeText = badgeText == null ? "" : badgeText;
        mShowBadge = true;
        invalidate();
    }

    public void hiddenBadge() {
        mShowBadge = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mShowBadge) {
            return;
        }
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        float height = textHeight + 2 * mPadding;
        float width = Math.max(height, mTextPaint.measureText(mBadgeText) + 2 * mPadding);
        float right = getWidth();
        mBadgeRect.set(right - width, 0, right, height);
        float radius = height / 2f;
        canvas.drawRoundRect(mBadgeRect, radius, radius, mBadgePaint);
        float baseline = mBadgeRect.centerY() - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(mBadgeText, mBadgeRect.centerX(), baseline, mTextPaint);
    }
}
