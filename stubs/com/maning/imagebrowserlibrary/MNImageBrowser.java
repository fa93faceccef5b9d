/* Stand-in for the MNImageBrowser library (not served by the registry here): a full-screen dialog paging through images loaded by the caller's ImageEngine. */
package com.maning.imagebrowserlibrary;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.maning.imagebrowserlibrary.listeners.OnLongClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Builder-style browser: {@code MNImageBrowser.with(context).setImageList(urls)...show(view)}
 * opens a black full-screen dialog with a ViewPager of the images, starting at the current
 * position, with an "index/total" caption. A tap closes it; a long press calls the
 * OnLongClickListener. Each page is loaded through the ImageEngine.
 */
public class MNImageBrowser {

    private final Context mContext;
    private int mCurrentPosition;
    private ImageEngine mImageEngine;
    private final List<String> mImageList = new ArrayList<>();
    private int mCustomProgressViewLayoutID;
    private OnLongClickListener mOnLongClickListener;

    private MNImageBrowser(Context context) {
        mContext = context;
    }

    public static MNImageBrowser with(Context context) {
        return new MNImageBrowser(context);
    }

    public MNImageBrowser setCurrentPosition(int position) {
        mCurrentPosition = position;
        return this;
    }

    public MNImageBrowser setImageEngine(ImageEngine imageEngine) {
        mImageEngine = imageEngine;
        return this;
    }

    public MNImageBrowser setImageList(ArrayList<String> imageList) {
        mImageList.clear();
        if (imageList != null) {
            mImageList.addAll(imageList);
        }
        return this;
    }

    public MNImageBrowser setCustomProgressViewLayoutID(int layoutId) {
        mCustomProgressViewLayoutID = layoutId;
        return this;
    }

    public MNImageBrowser setOnLongClickListener(OnLongClickListener listener) {
        mOnLongClickListener = listener;
        return this;
    }

    /**
     * Opens the browser. The view is the one the browser opens from; this stand-in only uses its
     * context when the builder's context is null. Does nothing for an empty list.
     */
    public void show(View view) {
        Context context = mContext != null ? mContext : (view != null ? view.getContext() : null);
        if (context == null || mImageList.isEmpty()) {
            return;
        }
        final FragmentActivity activity = findFragmentActivity(context);
        final List<String> urls = new ArrayList<>(mImageList);
        int start = Math.max(0, Math.min(mCurrentPosition, urls.size() - 1));

        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }

        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);

        final ViewPager pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        final TextView caption = new TextView(context);
        caption.setTextColor(Color.WHITE);
        caption.setTextSize(16);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        caption.setPadding(pad, pad, pad, pad);
        root.addView(caption, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));

        pager.setAdapter(new BrowserAdapter(context, dialog, activity, urls));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                caption.setText((position + 1) + "/" + urls.size());
            }
        });
        pager.setCurrentItem(start, false);
        caption.setText((start + 1) + "/" + urls.size());

        dialog.setContentView(root);
        dialog.show();
    }

    private static FragmentActivity findFragmentActivity(Context context) {
        Context c = context;
        while (c != null) {
            if (c instanceof FragmentActivity) {
                return (FragmentActivity) c;
            }
            if (!(c instanceof ContextWrapper)) {
                break;
            }
            Context base = ((ContextWrapper) c).getBaseContext();
            if (base == c) {
                break;
            }
            c = base;
        }
        return null;
    }

    private class BrowserAdapter extends PagerAdapter {
        private final Context mPageContext;
        private final Dialog mDialog;
        private final FragmentActivity mActivity;
        private final List<String> mUrls;

        BrowserAdapter(Context context, Dialog dialog, FragmentActivity activity, List<String> urls) {
            mPageContext = context;
            mDialog = dialog;
            mActivity = activity;
            mUrls = urls;
        }

        @Override
        public int getCount() {
            return mUrls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            FrameLayout page = new FrameLayout(mPageContext);

            final ImageView imageView = new ImageView(mPageContext);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            page.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            ProgressBar progressView = new ProgressBar(mPageContext);
            progressView.setIndeterminate(true);
            page.addView(progressView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

            View customView = null;
            if (mCustomProgressViewLayoutID != 0) {
                customView = LayoutInflater.from(mPageContext).inflate(mCustomProgressViewLayoutID, page, false);
                page.addView(customView);
                // The custom layout replaces the default spinner.
                progressView.setVisibility(View.GONE);
            }

            final String url = mUrls.get(position);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });
            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mOnLongClickListener == null) {
                        return false;
                    }
                    mOnLongClickListener.onLongClick(mActivity, imageView, position, url);
                    return true;
                }
            });

            container.addView(page);
            if (mImageEngine != null) {
                mImageEngine.loadImage(mPageContext, url, imageView, progressView, customView);
            } else {
                progressView.setVisibility(View.GONE);
                if (customView != null) {
                    customView.setVisibility(View.GONE);
                }
            }
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
