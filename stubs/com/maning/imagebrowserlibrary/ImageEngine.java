/* Stand-in for the MNImageBrowser library (not served by the registry here): the image-loading hook the browser calls for each page. */
package com.maning.imagebrowserlibrary;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/**
 * Loads one page's image. The browser shows {@code progressView} (a plain spinner) and
 * {@code customView} (the layout set with setCustomProgressViewLayoutID, or null) while loading;
 * the engine hides them when done.
 */
public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView, View progressView, View customView);
}
