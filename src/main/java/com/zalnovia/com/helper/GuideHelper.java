package com.zalnovia.com.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * First-use guides: a full-screen popup over a screen, shown once per install (tracked in the
 * "Guide" preferences file).
 */
public class GuideHelper {

    private final static String ADDRESS_BOOK_GUIDE = "ADDRESS_BOOK_GUIDE";

    public static boolean isShownAddressBookGuide(Context context) {
        // A missing key reads as false, so the guide counts as not shown on a fresh install or
        // after data is cleared.
        SharedPreferences preferences = context.getSharedPreferences("Guide", Context.MODE_PRIVATE);
        return preferences.getBoolean(ADDRESS_BOOK_GUIDE, false);
    }

    /**
     * Shows customView full screen over parentView and marks the guide as shown; the caller
     * dismisses the returned window.
     */
    public static PopupWindow showAddressBookGuide(Context context, View customView, View parentView) {
        // The last argument makes the popup focusable, so it takes input while shown.
        PopupWindow window = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        window.setOutsideTouchable(false);
        window.showAtLocation(parentView, Gravity.TOP, 0, 0);

        // Marked as soon as it is shown, not on dismiss, so leaving early still counts as seen.
        context.getSharedPreferences("Guide", Context.MODE_PRIVATE).edit()
                .putBoolean(ADDRESS_BOOK_GUIDE, true).apply();
        return window;
    }
}
