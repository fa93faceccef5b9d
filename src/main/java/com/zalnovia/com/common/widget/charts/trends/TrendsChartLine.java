/*
 * Holds one chart line's colour and data points for TrendsChartView to draw. A single value is
 * padded with zeros on both sides so that it lands in the middle of a three-slot axis.
 */
package com.zalnovia.com.common.widget.charts.trends;

import android.graphics.Color;

/**
 * 趋势折线图折线对象
 */

public class TrendsChartLine {

    private int mLineColor = Color.parseColor("#ff9600");


    private int[] mValues;

    public int getLineColor() {
        return mLineColor;
    }

    public void setLineColor(int lineColor) {
        mLineColor = lineColor;
    }

    public int[] getValues() {
        return mValues;
    }

    public void setValues(int[] values) {
        if (values.length == 1) {
            mValues = new int[3];
            mValues[0] = 0;
            mValues[1] = values[0];
            mValues[2] = 0;
        } else {
            mValues = values;

        }
    }
}
