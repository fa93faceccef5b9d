/* Stand-in for the MNImageBrowser library (not served by the registry here): long-press callback of the image browser. */
package com.maning.imagebrowserlibrary.listeners;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * Called when an image in the browser is long-pressed, with the activity hosting the browser,
 * the pressed ImageView, the page index and that page's URL.
 */
public interface OnLongClickListener {
    void onLongClick(FragmentActivity activity, View view, int position, String url);
}
