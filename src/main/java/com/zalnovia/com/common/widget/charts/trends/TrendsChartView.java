/*
 * Draws a line chart: an X axis with ticks and labels, a Y axis with dashed guide lines and
 * labels, and one path per TrendsChartLine. Each setter stores its data and calls invalidate.
 * onDraw recomputes the plot area from the view size before drawing the axes and then the lines,
 * so drawValue relies on the axisWidth and axisHeight set in the same pass. Point j of each line
 * sits under X label j, and values scale against the last Y label.
 */
package com.zalnovia.com.common.widget.charts.trends;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class TrendsChartView extends View {

    // 绘制开始位置
    private float startX = 70f;
    /**
     * Each margin is applied on both sides, so the plot area is the view size minus 140 px in each
     * direction.
     */
    private float startY = 70f;

    // 坐标轴宽度、高度
    private float axisWidth;
    private float axisHeight;

    // 坐标轴颜色
    private int axistColor = Color.parseColor("#8ecefc");

    // 数据Y轴最大值
    private int axistYMaxValue = 100;

    // X轴条目
    private String[] xAxisItems = new String[]{"1", "2", "3", "4", "5", "6", "7"};

    // Y轴条目
    private String[] yAxisItems;

    // 图表线
    private TrendsChartLine[] chartLines;

    public TrendsChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With a 600 px wide view, axisWidth is 600 - 2 * 70 = 460. The bottom of the plot area is
        // at startY + axisHeight.
        axisWidth = getWidth() - startX * 2;
        axisHeight = getHeight() - startY * 2;
        drawXAxis(canvas);
        drawYAxis(canvas);
        drawValue(canvas);
    }


    private void drawXAxis(Canvas canvas) {
        Paint axisPaint = new Paint();
        axisPaint.setColor(axistColor);
        axisPaint.setStrokeWidth(3);
        // Stroke
        axisPaint.setStyle(Paint.Style.STROKE);
        axisPaint.setAntiAlias(true);
        canvas.drawLine(startX, startY + axisHeight, startX + axisWidth, startY + axisHeight, axisPaint);

        int itemSize = xAxisItems.length;

        // Ticks span the full axis width, from startX to startX + axisWidth. With 7 items and an
        // axis 460 px wide, the spacing is about 76.7 px. At least two items are needed for a
        // finite spacing.
        float x_item_width = axisWidth / (itemSize - 1);
        Paint textPaint = new Paint();
        textPaint.setColor(axistColor);
        textPaint.setTextSize(30f);
        textPaint.setAntiAlias(true);
        for (int i = 0; i < itemSize; i++) {
            float lineEndX = startX + i * x_item_width;
            float lineEndY = startY + axisHeight;
            canvas.drawLine(lineEndX, lineEndY, lineEndX, lineEndY - 10, axisPaint);
            // With more than 7 items, only indices 0, 7, 14 and so on get a label, but every item
            // still gets a tick.
            if (itemSize <= 7 || (i % 7 == 0)) { // 只显示七个点
                // 绘制文字
                Rect textRect = new Rect();
                String text = xAxisItems[i];
                textPaint.getTextBounds(text, 0, text.length(), textRect);
                float textEdge = textRect.right - textRect.left;
                canvas.drawText(xAxisItems[i], lineEndX - textEdge / 2, lineEndY + 20 + textRect.bottom - textRect.top, textPaint);
            }
        }
    }


    private void drawYAxis(Canvas canvas) {
        Paint axisPaint = new Paint();
        axisPaint.setColor(axistColor);
        axisPaint.setStrokeWidth(3);
        // Stroke
        axisPaint.setStyle(Paint.Style.STROKE);
        axisPaint.setAntiAlias(true);
        canvas.drawLine(startX, startY, startX, startY + axisHeight, axisPaint);
        // 绘制背景横线,并显示Y轴值
        Paint strikePaint = new Paint();
        strikePaint.setColor(Color.parseColor("#f4f4f4"));
        strikePaint.setStrokeWidth(3);
        // 设置虚线的间隔和点的长度
        PathEffect effects = new DashPathEffect(new float[]{10, 10}, 0);
        strikePaint.setPathEffect(effects);
        canvas.drawLine(startX, startY + axisHeight / 2, getWidth() - startX, startY + axisHeight / 2, strikePaint);
        canvas.drawLine(startX, startY, getWidth() - startX, startY, strikePaint);

        if (yAxisItems != null) {
            int itemSize = yAxisItems.length;
            // Label i sits at a height proportional to i, so the first label is on the X axis and
            // the last is at the top. With 5 items over 400 px, the labels are 100 px apart.
            float x_item_height = axisHeight / (itemSize - 1);
            Paint textPaint = new Paint();
            textPaint.setColor(axistColor);
            textPaint.setTextSize(30f);
            textPaint.setAntiAlias(true);
            for (int i = 0; i < itemSize; i++) {
                // Up to 7 items every label is drawn. Beyond that only indices 0, 4, 8 and so on
                // get a label.
                if (itemSize <= 7 || (i % 4 == 0)) { // 只显示n个点
                    // 绘制文字
                    Rect textRect = new Rect();
                    String text = yAxisItems[i];
                    textPaint.getTextBounds(text, 0, text.length(), textRect);
                    float textEdge = textRect.right - textRect.left;
                    canvas.drawText(yAxisItems[i], startX - textEdge - 10, startY + axisHeight - (i * x_item_height), textPaint);
                }
            }
        }
    }

    private void drawValue(Canvas canvas) {
        if (chartLines != null) {
            for (int i = 0; i < chartLines.length; i++) {
                TrendsChartLine chartLine = chartLines[i];
                Paint chartPaint = new Paint();
                chartPaint.setColor(chartLine.getLineColor());
                chartPaint.setStrokeWidth(3);
                // Stroke
                chartPaint.setStyle(Paint.Style.STROKE);
                chartPaint.setAntiAlias(true);
                Path path = new Path();

                int yMaxValue = axistYMaxValue;
                int[] values = chartLine.getValues();
                float x_item_width = axisWidth / (xAxisItems.length - 1);
                for (int j = 0; j < values.length; j++) {
                    float lineEndX = startX + j * x_item_width;
                    float format = (float) values[j] / yMaxValue;
                    // With a max of 100 and a value of 25, format is 0.25, so the point is drawn
                    // at startY + 0.75 * axisHeight. Values above the max land above the plot
                    // area.
                    float lineEndY = startY + axisHeight * (1 - format);
                    if (values.length == 1) {
                        path.lineTo(lineEndX, lineEndY);
                    } else {
                        if (j == 0) {
                            path.moveTo(lineEndX, lineEndY);  // 图坐标系的起点，相当于起点（x,y）
                        } else {
                            path.lineTo(lineEndX, lineEndY);  // 画线到指定的坐标位置
                        }
                    }
                }
                canvas.drawPath(path, chartPaint);
            }
        }
    }


    public void setxAxisItems(String[] xAxisItems) {
        // A single label is padded with empty labels on both sides. This matches the padding
        // TrendsChartLine.setValues applies to a single value, so the lone point is drawn in the
        // centre column.
        if (xAxisItems.length == 1) {
            this.xAxisItems = new String[3];
            this.xAxisItems[0] = "";
            this.xAxisItems[1] = xAxisItems[0];
            this.xAxisItems[2] = "";
        } else {
            this.xAxisItems = xAxisItems;
        }
        invalidate();
    }

    public void setyAxisItems(String[] yAxisItems) {
        this.yAxisItems = yAxisItems;
        // The last Y label must parse as an integer and becomes the value mapped to the top of the
        // plot area. An empty array or a non-numeric label throws before invalidate runs.
        axistYMaxValue = Integer.parseInt(yAxisItems[yAxisItems.length - 1]);
        invalidate();
    }

    /**
     * 画图表线
     */
    public void drawLine(TrendsChartLine... lines) {
        // The array is stored as passed. Calling with no arguments stores an empty array, so no
        // lines are drawn on the next pass.
        this.chartLines = lines;
        invalidate();
    }


}
