package com.zalnovia.com.utils;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

/**
 * ShapeUtils
 * Class Func: 代码生成圆角矩形背景
 */
public class ShapeUtils {

    private ShapeUtils() {
    }

    /**
     * Builds a rounded rectangle.
     *
     * @param radius      corner radius in pixels
     * @param color       ARGB color of the fill and of the border
     * @param fill        true fills the shape with the color; false leaves it transparent so only
     *                    the border shows
     * @param strokeWidth border width in pixels; 0 or less draws no border
     */
    public static GradientDrawable getRoundRectDrawable(int radius, int color, boolean fill, int strokeWidth) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(radius);
        drawable.setColor(fill ? color : Color.TRANSPARENT);
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, color);
        }
        return drawable;
    }
}
