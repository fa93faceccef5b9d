/*
 * A horizontally scrolling row of text tabs, with a colored indicator bar and a one-pixel
 * separator line under them. loadTitles builds one TextView per title and tags it with its
 * position. A tap goes through onClick to setSelectedIndex, which recolors the tabs, moves the
 * indicator under the chosen tab and scrolls so that tab is centred, and then the listener is
 * told. onLayout gives the tabs and the indicator the same width, so the indicator offset in
 * setSelectedIndex is only right after a layout pass has run.
 */
package com.zalnovia.com.common.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ScrollTabBar extends HorizontalScrollView {
    /**
     * Index of the highlighted tab, 0 by default. loadTitles colors the new tabs from it, so
     * setting it before loading picks the first tab shown. It is never range-checked.
     */
    private int mSelectedIndex;
    /**
     * Fixed tab width in pixels. A value of 0 or less makes onLayout share the bar's width among
     * the tabs instead.
     */
    private int mItemWidth;
    private String[] mTitles;
    private LinearLayout mTabBarLayout;
    private View mIndicatorView;
    private View mSeparatorLine;
    private Context mContext;
    private ScrollTabBarListener mListener;

    public void setListener(ScrollTabBarListener listener) {
        this.mListener = listener;
    }

    public String[] getTitles() {
        return mTitles;
    }

    public ScrollTabBar(Context context) {
        this(context, null);
    }

    public ScrollTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LinearLayout mainLayout = new LinearLayout(context);
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        // A wrap-content width lets the inner column grow wider than the visible bar, which gives
        // the scroll view something to scroll.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        addView(mainLayout, layoutParams);

        mTabBarLayout = new LinearLayout(context);
        mTabBarLayout.setOrientation(LinearLayout.HORIZONTAL);
        // A height of 0 with weight 1 gives the tab row all the vertical space left over after the
        // indicator and the separator.
        layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 0);
        layoutParams.weight = 1;
        mainLayout.addView(mTabBarLayout, layoutParams);

        mIndicatorView = new View(context);
        mIndicatorView.setBackgroundColor(Color.parseColor("#129cff"));
        mainLayout.addView(mIndicatorView);

        mSeparatorLine = new View(context);
        mSeparatorLine.setBackgroundColor(Color.parseColor("#dddddd"));
        mainLayout.addView(mSeparatorLine);
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    /**
     * Any index is accepted. One outside the tabs leaves no tab highlighted but still moves the
     * indicator and the scroll.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.mSelectedIndex = selectedIndex;
        int count = mTabBarLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            TextView textView = (TextView) mTabBarLayout.getChildAt(i);
            textView.setSelected(this.mSelectedIndex == i);
            if (textView.isSelected()) {
                textView.setTextColor(Color.parseColor("#129cff"));
            } else {
                textView.setTextColor(Color.parseColor("#303030"));
            }
        }
        // The indicator is exactly one tab wide, so width times index is the selected tab's left
        // edge: width 200 and index 2 give 400. Before the first layout the width is 0, so the
        // indicator stays at the left.
        float leftTx = mIndicatorView.getWidth() * mSelectedIndex;
        // A duration of 0 makes the indicator jump instead of slide.
        mIndicatorView.animate()
                .translationX(leftTx)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setDuration(0);

        // 左右滚动
        ObjectAnimator animator = ObjectAnimator.ofInt(this, "scrollX", new int[]{(int) (leftTx + mIndicatorView.getWidth() / 2) - this.getMeasuredWidth() / 2});
        // The scroll target puts the tab's centre in the middle of the bar. With tabs 200 wide,
        // index 3 and a bar 720 wide it is 600 + 100 - 360 = 340.
        animator.setDuration(300);
        animator.start();
    }

    /**
     * Replaces every existing tab, and titles must not be null. Each tab's tag holds its position
     * so onClick can recover the index. Widths are applied later, by onLayout.
     */
    public void loadTitles(String[] titles) {
        this.mTitles = titles;
        mTabBarLayout.removeAllViews();

        for (int i = 0; i < titles.length; i++) {
            String title = titles[i];
            TextView titleTextView = new TextView(mContext);
            titleTextView.setText(title);
            titleTextView.setTextColor(Color.parseColor(i == mSelectedIndex ? "#129cff" : "#303030"));
            titleTextView.setGravity(Gravity.CENTER);
            titleTextView.setTag(i);
            titleTextView.setSelected(mSelectedIndex == i);
            mTabBarLayout.addView(titleTextView);
            titleTextView.setOnClickListener(this::onClick);
        }
    }

    /**
     * Takes effect at the next layout pass; nothing here requests one.
     */
    public void setItemWidth(int mItemWidth) {
        this.mItemWidth = mItemWidth;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int itemCount = mTabBarLayout.getChildCount();
        // With no fixed width, the bar's width is divided by the tab count, capped at four and at
        // least one. A 720 px bar gives 240 per tab for 3 tabs and 180 for 6 tabs, and the rest
        // are reached by scrolling.
        int width = mItemWidth > 0 ? mItemWidth : this.getMeasuredWidth() / (itemCount > 4 ? 4 : Math.max(itemCount, 1));
        // Sizes are set only when they change: setting layout params asks for another layout,
        // which would otherwise repeat every frame.
        for (int i = 0; i < itemCount; i++) {
            View titleView = mTabBarLayout.getChildAt(i);
            if (titleView.getLayoutParams().width != width) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT);
                titleView.setLayoutParams(layoutParams);
            }
        }
        // The indicator is 5 px tall and one tab wide, which setSelectedIndex relies on when it
        // computes offsets.
        if (mIndicatorView.getLayoutParams().width != width || mIndicatorView.getLayoutParams().height != 5) {
            LinearLayout.LayoutParams indicatorLayoutParams = new LinearLayout.LayoutParams(width, 5);
            mIndicatorView.setLayoutParams(indicatorLayoutParams);
        }
        if (mSeparatorLine.getLayoutParams().height != 1) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
            mSeparatorLine.setLayoutParams(layoutParams);
        }
    }

    private void onClick(View view) {
        // The tag is the Integer position stored by loadTitles.
        int index = (int) view.getTag();
        setSelectedIndex(index);
        if (mListener != null) {
            mListener.onSelectIndex(index);
        }
    }

    /**
     * The index must name a loaded tab; there is no range check.
     */
    public void updateTitle(int index, String title) {
        TextView textView = (TextView) mTabBarLayout.getChildAt(index);
        textView.setText(title);
    }

    public interface ScrollTabBarListener {
        void onSelectIndex(int index);
    }
}
