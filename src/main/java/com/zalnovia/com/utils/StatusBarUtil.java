package com.zalnovia.com.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;

/**
 * StatusBarUtil
 * Class Func: 状态栏背景色与文字颜色(深色/浅色)的设置
 */
public class StatusBarUtil {

    /**
     * No instances; only static helpers.
     */
    private StatusBarUtil() {
    }

    /**
     * Sets the status bar text and icon color. True gives dark text for a light status bar, false
     * gives white text for a dark one. Dark text needs Android 6.0; on older versions the call
     * does nothing.
     */
    @SuppressWarnings("deprecation")
    public static void setStatusBarMode(Activity activity, boolean darkText) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        // The light status bar flag needs Android 6.0, so older versions have no dark text to
        // switch to.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        Window window = activity.getWindow();
        // The decor view is made first: the insets controller lives on it (BaseActivity calls this
        // before setContentView).
        View decorView = window.getDecorView();
        // From Android 11 the insets controller is used. If it is null, the code falls through to
        // the older flags below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController controller = window.getInsetsController();
            if (controller != null) {
                // The mask limits the change to the light-status-bar bit. Passing 0 clears it and
                // leaves other appearance bits as they are.
                controller.setSystemBarsAppearance(
                        darkText ? WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS : 0,
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                return;
            }
        }
        // Read, change one bit, write back, so fullscreen, layout and other system UI flags
        // already set survive.
        int flags = decorView.getSystemUiVisibility();
        if (darkText) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    /**
     * Paints the status bar background with the given ARGB color. The text color is left as it
     * is, so pair this with setStatusBarMode.
     */
    @SuppressWarnings("deprecation")
    public static void setStatusBarColor(Activity activity, int color) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        Window window = activity.getWindow();
        // A translucent status bar would cover the color, and setStatusBarColor only paints when
        // the window draws system bar backgrounds.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }
}
