/*
 * Compound view that inflates a layout holding an icon and a text view into itself, and exposes
 * setters that forward to those two children. XML attributes for the icon and text are applied
 * once at construction, and each child keeps the layout's default when its attribute is absent.
 */
package com.zalnovia.com.common.widget.iconlabel;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnovia.com.R;

/**
 * 图标文字标签 规则主要有2列，第一列是icon，第二列是文字
 */

public class IconLabel extends LinearLayout {

    private ImageView ivIcon;
    private TextView tvText;

    public IconLabel(Context context) {
        this(context, null);
    }

    public IconLabel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconLabel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Attaching the inflated layout to this view makes its children this view's own, so the
        // findViewById calls that follow can find them.
        LayoutInflater.from(context).inflate(R.layout.icon_label, this, true);
        ivIcon = findViewById(R.id.iv_icon);
        tvText = findViewById(R.id.tv_text);
        // The one-argument constructor passes null attrs, so styled attributes are read only when
        // the view comes from XML. The TypedArray is recycled after use.
        if (attrs != null) {
            TypedArray iconLabelAttrs = context.obtainStyledAttributes(attrs, R.styleable.IconLabel);
            Drawable icon = iconLabelAttrs.getDrawable(R.styleable.IconLabel_iconLabelIcon);
            String text = iconLabelAttrs.getString(R.styleable.IconLabel_iconLabelText);
            if (icon != null) {
                ivIcon.setImageDrawable(icon);
            }
            if (text != null) {
                tvText.setText(text);
            }
            iconLabelAttrs.recycle();
        }

    }

    public void setIcon(int resId) {
        ivIcon.setImageResource(resId);
    }

    public void setIcon(Drawable drawable) {
        ivIcon.setImageDrawable(drawable);
    }

    public void setText(String text) {
        tvText.setText(text);
    }

    public void setTextColor(int color) {
        tvText.setTextColor(color);
    }

    public void setTextSize(float size) {
        tvText.setTextSize(size);
    }
}
