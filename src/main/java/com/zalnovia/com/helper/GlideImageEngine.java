package com.zalnovia.com.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.maning.imagebrowserlibrary.ImageEngine;

/**
 * Loads a browser page with Glide, keeping the progress views visible until the image arrives or
 * fails.
 */
public class GlideImageEngine implements ImageEngine {

    @Override
    public void loadImage(Context context, String url, ImageView imageView, final View progressView, final View customView) {
        // The built-in progress view shows only when no custom view is given. With one, the custom
        // view stands in for it.
        setVisible(progressView, customView == null);
        setVisible(customView, true);
        Glide.with(context)
                .load(url)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        setVisible(progressView, false);
                        setVisible(customView, false);
                        // Returning false lets Glide go on to the target as usual, which sets the
                        // image or the error drawable.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        setVisible(progressView, false);
                        setVisible(customView, false);
                        return false;
                    }
                })
                .into(imageView);
    }

    /**
     * Either view may be null and is then skipped. GONE also frees the view's layout space.
     */
    private static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
