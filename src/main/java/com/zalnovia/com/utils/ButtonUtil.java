package com.zalnovia.com.utils;

import android.os.SystemClock;

/**
 * ButtonUtil
 * Class Func: 防止按钮被快速重复点击
 */
public class ButtonUtil {

    /**
     * A click within this many milliseconds of the last accepted one counts as a repeat.
     */
    private static final long MIN_CLICK_INTERVAL = 1000;

    private static long sLastClickTime = -1;

    private ButtonUtil() {
    }

    /**
     * True when called again within one second of the last accepted click, so the caller should
     * drop this click. A click that is let through starts a new interval; dropped clicks do not.
     * The timing is shared by every caller in the app.
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (sLastClickTime >= 0 && now - sLastClickTime < MIN_CLICK_INTERVAL) {
            return true;
        }
        sLastClickTime = now;
        return false;
    }
}
