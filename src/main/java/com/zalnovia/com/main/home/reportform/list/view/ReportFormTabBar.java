/*
 * Horizontally scrollable tab strip. loadTitles creates one text item per title, and onLayout
 * gives each a fixed 80 dp width with equal gaps sized so that four items fit the bar's width. A
 * rounded indicator sits behind the selected item. A tap or setSelectedIndex recolours the items,
 * slides the indicator and scrolls to centre it, and only taps notify the listener. Positions
 * depend on measured widths, so the selection should be changed after layout.
 */
package com.zalnovia.com.main.home.reportform.list.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalnovia.com.utils.ScreenUtil;
import com.zalnovia.com.utils.ShapeUtils;

public class ReportFormTabBar extends HorizontalScrollView {

    /**
     * Holds the tab TextViews. It is added after the indicator, so the text draws on top of it.
     */
    private ConstraintLayout mTabBarLayout;
    private View mIndicatorView;

    private String mTitles[];
    private int mItemWidth;
    /**
     * Kept across loadTitles calls, so reloading titles keeps the same index selected.
     */
    private int mSelectedIndex;

    private Context mContext;
    private ReportFormTabBarListener mListener;

    public void setListener(ReportFormTabBarListener listener) {
        mListener = listener;
    }

    public String[] getTitles() {
        return mTitles;
    }

    public ReportFormTabBar(Context context) {
        this(context, null);
    }

    public ReportFormTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setBackgroundColor(Color.parseColor("#ffffff"));
        // The scroll view's single child holds both the indicator and the tab row, so they scroll
        // together.
        ConstraintLayout contentLayout = new ConstraintLayout(context);
        addView(contentLayout, new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.MATCH_PARENT));

        mIndicatorView = new View(context);
        mIndicatorView.setBackgroundDrawable(ShapeUtils.getRoundRectDrawable(10, Color.parseColor("#00d577"), true, 0));
        contentLayout.addView(mIndicatorView);
        mTabBarLayout = new ConstraintLayout(context);
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
        contentLayout.addView(mTabBarLayout, params);
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        // Only updates the views and does not call the listener, so a programmatic selection does
        // not echo back.
        mSelectedIndex = selectedIndex;
        int childCount = mTabBarLayout.getChildCount();
        for (int i=0; i<childCount; i++) {
            TextView item = (TextView)mTabBarLayout.getChildAt(i);
            item.setSelected(mSelectedIndex == i);
            item.setTextColor(Color.parseColor(item.isSelected() ? "#ffffff" : "#a2a2a2"));
        }
        // The spacing matches onLayout, using the indicator's width as the item width. A 1080 px
        // bar with 240 px items gives gaps of (1080 - 960) / 5 = 24, so index 2 moves the
        // indicator (240 + 24) * 2 = 528 px.
        int leftMargin = (getMeasuredWidth() - (mIndicatorView.getWidth() * 4)) / 5;
        float indicatorX = (mIndicatorView.getWidth() + leftMargin) * mSelectedIndex;
        // animate() starts on its own. The translation is relative to the indicator's laid-out
        // spot over the first item, so index 0 maps to 0.
        mIndicatorView.animate().translationX(indicatorX).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(200);

        // Scroll so that the selected tab ends up centred
        int x = (int)(indicatorX + mIndicatorView.getWidth() / 2) - getMeasuredWidth() / 2;
        // Continuing the example, x = 528 + 120 - 540 = 108. HorizontalScrollView clamps scrollTo
        // to its scroll range, so negative values near the first tab settle at 0.
        ObjectAnimator animator = ObjectAnimator.ofInt(this, "scrollX", x);
        animator.setDuration(300);
        animator.start();
    }

    public void loadTitles(String titles[]) {
        mTitles = titles;
        mTabBarLayout.removeAllViews();
        // Each item stores its index as a tag, which onClick reads back. Items get their real
        // layout params only in onLayout.
        for (int i=0; i<titles.length; i++) {
            String title = titles[i];
            TextView item = new TextView(mContext);
            item.setText(title);
            item.setTextColor(Color.parseColor(i == mSelectedIndex ? "#ffffff" : "#a2a2a2"));
            item.setGravity(Gravity.CENTER);
            item.setTag(i);
            item.setSelected(mSelectedIndex == i);
            mTabBarLayout.addView(item);

            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    ReportFormTabBar.this.onClick(view);
                }
            });
        }
    }

    public void setItemWidth(int itemWidth) {
        mItemWidth = itemWidth;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int childCount = mTabBarLayout.getChildCount();
        // Item width is fixed at 80 dp here. The indicator gets the same width, so
        // setSelectedIndex can measure steps by it.
        int itemWidth = ScreenUtil.dip2px(mContext, 80);
        int leftMargin = (getMeasuredWidth() - (itemWidth * 4)) / 5;
        int lastItemId = 0;
        for (int i=0; i<childCount; i++) {
            View child = mTabBarLayout.getChildAt(i);
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(itemWidth, ConstraintLayout.LayoutParams.MATCH_PARENT);
            // A lastItemId of 0 is ConstraintLayout's parent id, so the first item is anchored to
            // the row's left edge and each later item sits to the right of the previous one.
            if (lastItemId == 0) {
                params.leftToLeft = lastItemId;
            } else {
                params.leftToRight = lastItemId;
            }
            params.leftMargin = leftMargin;
            child.setLayoutParams(params);
            // Ids start at 100 so none of them is 0, which would be read as the parent when the
            // next item links to it.
            child.setId(i + 100);

            lastItemId = child.getId();
        }

        int indicatorHeight = ScreenUtil.dip2px(mContext, 35);
        // The indicator takes the first item's width and left margin, and the top and bottom
        // constraints centre it vertically.
        ConstraintLayout.LayoutParams indicatorLayoutParams = new ConstraintLayout.LayoutParams(itemWidth, indicatorHeight);
        indicatorLayoutParams.leftToLeft = 0;
        indicatorLayoutParams.leftMargin = leftMargin;
        indicatorLayoutParams.topToTop = 0;
        indicatorLayoutParams.bottomToBottom = 0;
        mIndicatorView.setLayoutParams(indicatorLayoutParams);
    }

    private void onClick(View view) {
        // The tag set in loadTitles is an Integer, which is unboxed here.
        int index = (int)view.getTag();
        setSelectedIndex(index);
        if (mListener != null) {
            mListener.onSelectIndex(index);
        }
    }

    /**
     * index must name a loaded title, since getChildAt has no item beyond the loaded ones.
     */
    public void updateTitle(int index, String title) {
        TextView child = (TextView)mTabBarLayout.getChildAt(index);
        child.setText(title);
    }

    public interface ReportFormTabBarListener {
        void onSelectIndex(int index);
    }
}
