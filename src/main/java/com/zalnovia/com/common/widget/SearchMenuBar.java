/*
 * A search-bar widget that inflates its own layout, binds two container views with ButterKnife and
 * colors them from XML attributes. The outer layout gets a plain background, and the search area
 * gets a rounded rectangle. Binding has to happen before initAttrs, because initAttrs reads the
 * bound fields.
 */
package com.zalnovia.com.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnovia.com.R;
import com.zalnovia.com.utils.ScreenUtil;
import com.zalnovia.com.utils.ShapeUtils;

public class SearchMenuBar extends FrameLayout {
    @BindView(R.id.main_layout)
    ViewGroup mMainLayout;
    @BindView(R.id.search_bar_layout)
    ViewGroup mSearchBar;

    public SearchMenuBar(Context context) {
        this(context, null);
    }

    public SearchMenuBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.view_menu_search_bar, this);
        // Inflating with this view as the root attaches the layout and returns this view, so
        // binding the result fills the annotated fields.
        ButterKnife.bind(view);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SearchMenuBar, 0, 0);
        // Both default to 0, a transparent color.
        int mainBackgroundColor = typedArray.getColor(R.styleable.SearchMenuBar_searchBarMainBgColor, 0);
        int searchBarBgColor = typedArray.getColor(R.styleable.SearchMenuBar_searchBarSearchBgColor, 0);

        // A corner radius of 5 dp, converted to pixels for the screen density.
        int radius = ScreenUtil.dip2px(context, 5);
        mMainLayout.setBackgroundColor(mainBackgroundColor);
        mSearchBar.setBackground(ShapeUtils.getRoundRectDrawable(radius, searchBarBgColor, true, 0));

        // The TypedArray goes back to the system after recycle and must not be read afterwards.
        typedArray.recycle();
    }
}
