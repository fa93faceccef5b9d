/*
 * One slice of a pie: its share of the whole as a fraction (0.25 for a quarter) and its ARGB
 * color.
 */
package com.zalnovia.com.common.widget.charts.pie;

public class PieChartItem {
    private float mPercentage;
    private int mColor;

    public int getColor() {
        return mColor;
    }

    public void setColor(int mColor) {
        this.mColor = mColor;
    }

    public float getPercentage() {
        return mPercentage;
    }

    public void setPercentage(float mPercentage) {
        this.mPercentage = mPercentage;
    }
}
