/* Stand-in for the Huawei Map Kit (not served by the registry here): a FrameLayout that hands out an in-memory HuaweiMap and shows marker info windows; no map is drawn. */
package com.huawei.hms.maps;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A grey panel standing in for the map. {@link #getMapAsync} delivers its single
 * {@link HuaweiMap} on a later main-loop turn (not before onCreate, and never after onDestroy).
 * The lifecycle methods only track that state.
 */
public class MapView extends FrameLayout {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> mPendingCallbacks = new ArrayList<>();
    private HuaweiMap mMap;
    private boolean mCreated;
    private boolean mDestroyed;
    private View mInfoWindowView;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.rgb(0xE8, 0xE8, 0xE8));
    }

    public void onCreate(Bundle savedInstanceState) {
        mCreated = true;
        mDestroyed = false;
        flushCallbacks();
    }

    /**
     * Resume, pause and low-memory calls do nothing here; the real view relies on them to run and
     * release its rendering.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onLowMemory() {
    }

    /**
     * Writes nothing to the bundle here, unlike the real view, which saves its map state.
     */
    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        mDestroyed = true;
        mPendingCallbacks.clear();
        hideInfoWindowView();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (callback == null || mDestroyed) {
            return;
        }
        mPendingCallbacks.add(callback);
        if (mCreated) {
            flushCallbacks();
        }
    }

    private void flushCallbacks() {
        if (mPendingCallbacks.isEmpty()) {
            return;
        }
        final List<OnMapReadyCallback> callbacks = new ArrayList<>(mPendingCallbacks);
        mPendingCallbacks.clear();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mDestroyed) {
                    return;
                }
                if (mMap == null) {
                    mMap = new HuaweiMap(MapView.this);
                }
                for (OnMapReadyCallback callback : callbacks) {
                    callback.onMapReady(mMap);
                }
            }
        });
    }

    void showInfoWindowView(View view) {
        hideInfoWindowView();
        mInfoWindowView = view;
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        // The camera centres on the marker, so the window sits just above the middle.
        addView(view, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        view.setTranslationY(-dp(40));
    }

    void hideInfoWindowView() {
        if (mInfoWindowView != null) {
            removeView(mInfoWindowView);
            mInfoWindowView = null;
        }
    }

    View frameInfoContents(View contents) {
        FrameLayout frame = new FrameLayout(getContext());
        frame.setBackground(bubble());
        int pad = dp(8);
        frame.setPadding(pad, pad, pad, pad);
        frame.addView(contents);
        return frame;
    }

    View defaultInfoWindow(String title, String snippet) {
        TextView text = new TextView(getContext());
        text.setTextColor(Color.BLACK);
        text.setText(TextUtils.isEmpty(snippet) ? title : title + "\n" + snippet);
        text.setBackground(bubble());
        int pad = dp(8);
        text.setPadding(pad, pad, pad, pad);
        return text;
    }

    private GradientDrawable bubble() {
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(6));
        return background;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
