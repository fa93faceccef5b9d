/*
 * Tab item that inflates its own layout, binds its icon, title and count views through
 * ButterKnife, and fills them from styled attributes. Binding must run before the attributes are
 * read, because initAttrs writes to the bound fields.
 */
package com.zalnovia.com.common.widget.icontabbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnovia.com.R;

/**
 * 标签栏项
 */

public class IconTabBarItem extends ConstraintLayout {


    @BindView(R.id.iv_icon)
    ImageView mIconImage;

    @BindView(R.id.tv_title)
    TextView mTitleText;

    @BindView(R.id.tv_number)
    TextView mNumberText;

    public IconTabBarItem(Context context) {
        this(context, null);
    }

    public IconTabBarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }


    private void initViews(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_icon_tab_bar_item, this, true);
        ButterKnife.bind(this, view);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {

        // Attributes are resolved from the XML set and the theme, with no default style.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.IconTabBarItem, 0, 0);
        Drawable iconSrc = typedArray.getDrawable(R.styleable.IconTabBarItem_iconTabItemIcon);
        String title = typedArray.getString(R.styleable.IconTabBarItem_iconTabItemTitle);
        // A missing count shows as 0. The count colour defaults to the same colour as the tab
        // bar's indicator line.
        int number = typedArray.getInt(R.styleable.IconTabBarItem_iconTabItemNumber, 0);
        int numberTextColor = typedArray.getColor(R.styleable.IconTabBarItem_iconTabItemNumberColor, Color.parseColor("#129cff"));
        mIconImage.setImageDrawable(iconSrc);
        mTitleText.setText(title);
        // The count is shown as its decimal text. updateNumber uses the same conversion when
        // IconTabBar.updateNumber changes it later.
        mNumberText.setText(number + "");
        mNumberText.setTextColor(numberTextColor);

        typedArray.recycle();

    }

    public void updateNumber(int number) {
        mNumberText.setText(number + "");
    }

}
