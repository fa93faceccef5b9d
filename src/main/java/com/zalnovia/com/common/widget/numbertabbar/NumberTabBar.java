/*
 * A tab bar whose first two children are a separator line and a sliding indicator, both added in
 * the constructor. Tab views added afterwards sit at child index 2 and up, so tab index = child
 * index - 2 throughout. onLayout splits the width equally among the tabs, tags each tab with its
 * index, and attaches a click listener. A click updates the selected states, animates the
 * indicator under the tab, and then reports the index to the listener. updateNumber expects each
 * tab to be a NumberTabBarItem.
 */
package com.zalnovia.com.common.widget.numbertabbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * description: 带选中指示和数字的TabBar
 */
public class NumberTabBar extends ViewGroup {

    /**
     * Item 点击回调接口
     * */
    public interface NumberTabBarListener {
        void onSelectIndex(int index);
    }

    private View mSeparatorLineView;
    private View mIndicatorLineView;
    private NumberTabBarListener mListener;
    /**
     * This is a zero-based tab index, not a child index.
     */
    private int mSelectedIndex = 0;

    public void setListener(NumberTabBarListener listener) {
        mListener = listener;
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    public NumberTabBar(Context context) {
        this(context, null);
    }

    public NumberTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        mSeparatorLineView = new View(context);
        mSeparatorLineView.setBackgroundColor(Color.parseColor("#dddddd"));
        addView(mSeparatorLineView);

        mIndicatorLineView = new View(context);
        mIndicatorLineView.setBackgroundColor(Color.parseColor("#129cff"));
        addView(mIndicatorLineView);
    }

    public void setSelectedIndex(int index) {
        mSelectedIndex = index;

        // 选中的item改变颜色，其余item恢复默认选中状态颜色
        int childCount = getChildCount();
        // Starts at 2 to skip the two line views.
        for (int i = 2; i < childCount; i++) {
            getChildAt(i).setSelected(mSelectedIndex == i - 2);
        }

        // 指示线移动动画
        int temp = mIndicatorLineView.getWidth();
        float width = temp * mSelectedIndex;
        // A ViewPropertyAnimator starts on its own, so no start call is needed.
        mIndicatorLineView.animate().translationX(width).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(450);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        // Assumes at least one tab child after the two lines. Example: a 300 px bar with 5
        // children gives 3 tabs of 100 px each.
        int itemWidth = getMeasuredWidth() / (childCount - 2);
        // The bottom 1 px is kept for the separator line.
        int containerHeight = getMeasuredHeight() - 1;

        int preRight = 0;
        for (int i = 2; i < childCount; i++) {
            int curRight = preRight + itemWidth;
            int widthSpec = MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY);
            int heightSpec = MeasureSpec.makeMeasureSpec(containerHeight, MeasureSpec.EXACTLY);
            View child = getChildAt(i);
            // The zero-based tab index that clickItem reads back.
            child.setTag(i-2);
            // Tabs are measured here, with exact sizes, rather than in a measure pass.
            child.measure(widthSpec, heightSpec);
            child.layout(preRight, 0, curRight, containerHeight);
            // Each layout pass replaces the previous listener.
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickItem(v);
                }
            });
            preRight = curRight;
        }

        mSeparatorLineView.layout(l, containerHeight, getMeasuredWidth(), getMeasuredHeight());
        // Laid out over the first tab as a full-width 5-px bar; the translationX set in
        // setSelectedIndex moves it under the selected tab.
        mIndicatorLineView.layout(0, getMeasuredHeight() - 5, itemWidth, getMeasuredHeight());
    }

    /**
     * Adds 2 to skip the line views. The cast fails if that child is not a NumberTabBarItem.
     */
    public void updateNumber(int index, int num) {
        NumberTabBarItem item = (NumberTabBarItem) getChildAt(index + 2);
        item.updateNumber(num);
    }

    private void clickItem(View view) {
        // The tag is always present here, because the click listener is only attached in onLayout
        // next to setTag.
        int index = (int) view.getTag();
        setSelectedIndex(index);

        if (mListener != null) {
            mListener.onSelectIndex(index);
        }
    }
}
