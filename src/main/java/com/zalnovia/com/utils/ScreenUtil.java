package com.zalnovia.com.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * ScreenUtil
 * Class Func: 屏幕尺寸、dp与px换算及截屏
 */
public class ScreenUtil {

    private ScreenUtil() {
    }

    /**
     * Converts dp to whole pixels, rounding to the nearest pixel; e.g. 10 dp at density 3.0 gives
     * 30 px.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * The width in pixels of the display the context's resources describe.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    /**
     * Draws the activity's window into a new bitmap, leaving out the status bar at the top. The
     * window must be laid out; a window not yet measured falls back to the display size.
     */
    public static Bitmap takeScreenShot(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        int width = decorView.getWidth();
        int height = decorView.getHeight();
        if (width <= 0 || height <= 0) {
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            width = Math.max(1, metrics.widthPixels);
            height = Math.max(1, metrics.heightPixels);
        }
        Bitmap full = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(full);
        decorView.draw(canvas);

        // The visible frame's top is the status bar height when the content sits below it.
        Rect frame = new Rect();
        decorView.getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.top;
        if (statusBarHeight <= 0 || statusBarHeight >= height) {
            return full;
        }
        Bitmap result = Bitmap.createBitmap(full, 0, statusBarHeight, width, height - statusBarHeight);
        if (result != full) {
            full.recycle();
        }
        return result;
    }
}
