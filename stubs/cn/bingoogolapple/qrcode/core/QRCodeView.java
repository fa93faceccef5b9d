/* Stand-in for the BGAQRCode library (not served by the registry here): base of the scanner view, with its Delegate callback interface; there is no camera behind it: the code "seen" is the setting zalnovia.scan.code. */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

/**
 * A dark panel that draws the scan frame while spotting is on. No camera is opened: where the
 * system property {@code zalnovia.scan.code} is set, {@link #startSpotAndShowRect()} hands that
 * code to {@link Delegate#onScanQRCodeSuccess(String)} (posted to the UI thread), as if the
 * camera had read it; where it is not set, {@link #startCamera()} reports
 * {@link Delegate#onScanQRCodeOpenCameraError()} and no code is ever delivered.
 */
public abstract class QRCodeView extends FrameLayout {

    /** The code the stand-in camera "sees". */
    public static final String PROPERTY_SCAN_CODE = "zalnovia.scan.code";

    /** Scanner callbacks. Only onScanQRCodeSuccess must be implemented. */
    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        default void onCameraAmbientBrightnessChanged(boolean isDark) {
        }

        default void onScanQRCodeOpenCameraError() {
        }
    }

    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Delegate mDelegate;
    private boolean mSpotting;
    private boolean mShowRect;

    public QRCodeView(Context context) {
        this(context, null);
    }

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        setBackgroundColor(Color.BLACK);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setColor(Color.WHITE);
        mFramePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                getResources().getDisplayMetrics()));
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /** There is no camera here: without a configured code this reports an open-camera error. */
    public void startCamera() {
        if (mDelegate != null && System.getProperty(PROPERTY_SCAN_CODE) == null) {
            mDelegate.onScanQRCodeOpenCameraError();
        }
    }

    public void stopCamera() {
        stopSpotAndHiddenRect();
    }

    /** Turns spotting on and shows the scan frame. */
    public void startSpotAndShowRect() {
        mSpotting = true;
        mShowRect = true;
        invalidate();
        final String code = System.getProperty(PROPERTY_SCAN_CODE);
        if (code != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (mSpotting && mDelegate != null) {
                        mSpotting = false;
                        mDelegate.onScanQRCodeSuccess(code);
                    }
                }
            });
        }
    }

    public void stopSpotAndHiddenRect() {
        mSpotting = false;
        mShowRect = false;
        invalidate();
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mSpotting || !mShowRect) {
            return;
        }
        float size = Math.min(getWidth(), getHeight()) * 0.6f;
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        canvas.drawRect(left, top, left + size, top + size, mFramePaint);
    }
}
