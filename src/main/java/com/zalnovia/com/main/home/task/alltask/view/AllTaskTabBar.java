/*
 * Lays out a row of equal-width tabs with a colored underline that slides to the selected tab.
 * Child 0 is always the indicator added in the constructor; the tabs are the children after it, so
 * tab index i lives at child i+1. onLayout splits the width evenly, tags each tab with its index
 * and wires its click. A click selects the tab, animates the indicator and notifies the listener.
 */
package com.zalnovia.com.main.home.task.alltask.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

public class AllTaskTabBar extends ViewGroup {

    public interface AllTaskTabBarListener {
        void onSelectIndex(int index);
    }

    private AllTaskTabBarListener mListener;
    private View mIndicatorView;
    /**
     * Tab index, not child index; it is applied to the tabs' selected state in both
     * setSelectedIndex and onLayout.
     */
    private int mSelectedIndex = 0;

    public AllTaskTabBar(Context context) {
        this(context, null);
    }

    public AllTaskTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mIndicatorView = new View(context);
        this.mIndicatorView.setBackgroundColor(Color.parseColor("#129cff"));
        this.addView(mIndicatorView);
    }

    public void setListener(AllTaskTabBarListener listener) {
        this.mListener = listener;
    }

    public int getSelectedIndex() {
        return this.mSelectedIndex;
    }

    public void setSelectedIndex(int index) {
        this.mSelectedIndex = index;
        int count = this.getChildCount();
        for (int i = 1; i < count; i++) {
            this.getChildAt(i).setSelected(mSelectedIndex == (i - 1));
        }
        // The indicator is one tab wide, so width times index is the selected tab's left edge: 360
        // px tabs and index 2 give 720.
        float toX = this.mIndicatorView.getWidth() * this.mSelectedIndex;
        this.mIndicatorView.animate().translationX(toX).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(450);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int viewCount = this.getChildCount();
        // With 1080 px measured and three tabs (four children), each tab is 360 px; the bottom 5
        // px are left for the indicator.
        int viewWidth = this.getMeasuredWidth() / (viewCount - 1);
        int viewHeight = this.getMeasuredHeight() - 5;
        int offsetX = 0;
        for (int i = 1; i < viewCount; i++) {
            View subView = this.getChildAt(i);
            subView.setTag(i - 1);
            subView.setSelected((i - 1) == mSelectedIndex);
            int left = offsetX;
            int top = 0;
            int right = offsetX + viewWidth;
            int bottom = viewHeight;
            offsetX = right;
            subView.setMinimumWidth(viewWidth);
            subView.setMinimumHeight(viewHeight);
            // Measures with unspecified zero specs so the tab has measured values before layout;
            // its actual bounds come from the layout call.
            subView.measure(0, 0);
            subView.layout(left, top, right, bottom);
            subView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    AllTaskTabBar.this.onClick(view);
                }
            });
        }
        // The indicator is laid out over the first tab; the translation moves it to the selected tab.
        this.mIndicatorView.layout(0, viewHeight, viewWidth, this.getMeasuredHeight());
        this.mIndicatorView.setTranslationX(this.mSelectedIndex * viewWidth);
    }

    private void onClick(View view) {
        int index = (int) view.getTag();
        setSelectedIndex(index);
        if (this.mListener != null) {
            mListener.onSelectIndex(index);
        }
    }

    public void updateTitle(int index, String title) {
        // Offset by one past the indicator; the tab must be a TextView.
        TextView textView = (TextView) getChildAt(index + 1);
        textView.setText(title);
    }
}
