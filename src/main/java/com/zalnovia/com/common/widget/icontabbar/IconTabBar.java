/*
 * Lays out a row of equal-width tabs above a one-pixel separator and a sliding indicator. The
 * separator and indicator are added first, so the tab views occupy child index 2 onward, and every
 * conversion between tab position and child index adds or subtracts 2. onLayout sizes and
 * positions the tabs and wires their clicks. A click selects the tab, animates the indicator under
 * it and then notifies the listener.
 */
package com.zalnovia.com.common.widget.icontabbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * 标签栏
 */

public class IconTabBar extends ViewGroup {

    /**
     * Zero-based position among the tabs, not a child index.
     */
    private int mSelectedIndex = 0;

    private View mSeparatorLineView;

    private View mIndicatorLineView;

    private IconTabBarListener mListener;


    public IconTabBar(Context context) {
        this(context, null);
    }

    public IconTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        mSeparatorLineView = new View(context);
        mSeparatorLineView.setBackgroundColor(Color.parseColor("#dddddd"));
        addView(mSeparatorLineView);

        mIndicatorLineView = new View(context);
        mIndicatorLineView.setBackgroundColor(Color.parseColor("#129cff"));
        addView(mIndicatorLineView);


    }

    public void setListener(IconTabBarListener listener) {
        mListener = listener;
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    public void setSelectedIndex(int index) {
        mSelectedIndex = index;
        View child;
        int i = 2; // 前两个子视图是分割线和指示线，所以从2开始
        for (int childCount = getChildCount(); i < childCount; ++i) {
            child = getChildAt(i);
            child.setSelected(mSelectedIndex == i - 2);
        }
        // The indicator is one tab wide, so its width times the index gives the selected tab's
        // left edge. Before the first layout the width is 0, and onLayout then sets the
        // translation directly.
        float toXDelta = mIndicatorLineView.getWidth() * mSelectedIndex;
        mIndicatorLineView.animate().translationX(toXDelta)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setDuration(450);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        // Tabs share the width equally: 1080 px with 4 tabs gives 270 px each. At least one tab is
        // required. The bottom pixel row is left for the separator.
        int itemWidth = getMeasuredWidth() / (childCount - 2);
        final int itemHeight = getMeasuredHeight() - 1;
        int _l = 0;
        int _r;
        int widthMS;
        int heightMS;
        View child;
        for (int i = 2, childIndex = 0; i < childCount; ++i, ++childIndex) {
            _r = _l + itemWidth;
            widthMS = MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY);
            heightMS = MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY);
            child = getChildAt(i);
            // The tag holds the tab's zero-based position, which clickItem reads back. Tags and
            // click listeners are reassigned on every layout pass.
            child.setTag(childIndex);
            child.measure(widthMS, heightMS);
            child.layout(_l, 0, _r, itemHeight);
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickItem(v);
                }
            });
            _l += itemWidth;
        }
        mSeparatorLineView.layout(l, itemHeight, getMeasuredWidth(), getMeasuredHeight());
        int startX = itemWidth * mSelectedIndex;
        // The indicator is 5px tall and one tab wide. It is laid out over the first tab and moved
        // to the selected tab by its translation, as setSelectedIndex does.
        mIndicatorLineView.layout(0, getMeasuredHeight() - 5, itemWidth, getMeasuredHeight());
        mIndicatorLineView.setTranslationX(startX);
    }

    private void clickItem(View view) {
        int tag = (int) view.getTag();
        setSelectedIndex(tag);
        if (mListener != null) {
            mListener.onSelectIndex(tag);
        }
    }


    public void updateNumber(int index, int number) {
        // index is a tab position, and the child at that position must be an IconTabBarItem or the
        // cast fails.
        IconTabBarItem tabBarItem = (IconTabBarItem) getChildAt(index + 2);
        tabBarItem.updateNumber(number);
    }


    public void hideIndicatorLine() {
        mIndicatorLineView.setVisibility(INVISIBLE);
    }


    public interface IconTabBarListener {
        void onSelectIndex(int index);
    }
}
