/*
 * Draws a donut chart. drawPie stores the slices and asks for a redraw, and onDraw then recomputes
 * the geometry from the current size. drawValue paints each slice as a wedge and records its
 * mid-angle point, drawText uses those records to draw leader lines and percentage labels, and
 * drawHole covers the centre with a white disc. Slice fractions are not normalized, so a total
 * below 1 leaves a gap and a total above 1 overlaps. With no slices, a gray full disc is drawn
 * instead.
 */
package com.zalnovia.com.common.widget.charts.pie;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zalnovia.com.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 饼图
 */
public class PieChartView extends View {
    private float radius;                   // 半径
    private Point center;                   // 中心点
    private float holeRadius;               // 内圆环的半径
    private PieChartItem[] chartItems;
    private List<HashMap> textItems;
    private Context mContext;

    public PieChartView(Context context) {
        this(context, null);
    }

    public PieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        center = new Point(getWidth() / 2, getHeight() / 2);
        // Leaves 60 dp around the pie for the leader lines and labels. A 600x400 view at density 2
        // gives 200 - 120 = 80 px.
        radius = Math.min(getWidth(), getHeight()) / 2 - ScreenUtil.dip2px(getContext(), 60);
        // The hole takes the inner three quarters of the radius, leaving a ring one quarter of the
        // radius thick.
        holeRadius = radius * 3 / 4;
        drawValue(canvas);
        drawHole(canvas);
    }

    /**
     * 绘制数据区域
     */
    private void drawValue(Canvas canvas) {
        textItems = new ArrayList<HashMap>();
        Paint paint = new Paint();
        // The square that bounds the circle; its right and bottom edges work out to center plus
        // radius.
        RectF rect = new RectF(center.x - radius, center.y - radius, center.x - radius + radius * 2, center.y - radius + radius * 2);
        // 起始角度
        float startAngle = 0;
        if (chartItems != null && chartItems.length > 0) {
            for (int i = 0; i < chartItems.length; i++) {
                PieChartItem item = chartItems[i];
                //扇形所占比例
                float percentage = item.getPercentage();
                //扇形需要绘制的角度
                float sweepAngle = percentage * 360;
                paint.setColor(item.getColor());
                // Angle 0 points to three o'clock, and angles grow clockwise because canvas y
                // grows downward. Slices of 0.25 and 0.5 span 0 to 90 and 90 to 270 degrees.
                // Passing true for useCenter makes wedges rather than bare arcs.
                canvas.drawArc(rect, startAngle, sweepAngle, true, paint);
                //扇形的中间角度
                float halfAngle = startAngle + sweepAngle / 2;
                // The point on the outer edge at the slice's mid-angle, where its leader line
                // starts. A mid-angle of 45 lands about radius times 0.707 right of and below the
                // centre.
                float x = (float) (center.x + radius * Math.cos(Math.toRadians(halfAngle)));
                float y = (float) (center.y + radius * Math.sin(Math.toRadians(halfAngle)));
                PointF pointF = new PointF(x, y);
                // drawText reads the keys center, angle and percentage back with casts; the floats
                // are stored boxed as Float.
                HashMap mapValue = new HashMap();
                mapValue.put("center", pointF);
                mapValue.put("angle", halfAngle);
                mapValue.put("percentage", item.getPercentage());
                textItems.add(mapValue);
                // 下一个扇形的起始角度
                startAngle = startAngle + sweepAngle;
            }
            // Labels are drawn only when there are slices, not for the gray placeholder.
            drawText(canvas);
        } else {
            paint.setColor(Color.parseColor("#a2a2a2"));
            canvas.drawArc(rect, 0, 360, true, paint);
        }
    }

    /**
     * 绘制内部空白区域
     */
    private void drawHole(Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);

        // 内区域终始点
        RectF rect = new RectF(center.x - holeRadius, center.y - holeRadius, center.x - holeRadius + holeRadius * 2, center.y - holeRadius + holeRadius * 2);
        // Runs after drawValue, so the white disc paints over the inner part of every wedge. The
        // hole is painted white rather than cleared, so it shows white whatever lies behind the
        // view.
        canvas.drawArc(rect, 0, 360, true, paint);
    }

    /**
     * 绘制饼图的外围数据线和文字
     */
    private void drawText(Canvas canvas) {

        for (int i = 0; i < textItems.size(); i++) {
            HashMap dictItem = textItems.get(i);
            float percentage = (float) dictItem.get("percentage");
            // Slices with zero share get no line and no label.
            if (percentage > 0) {

                // 线段起始点
                PointF pointF = (PointF) dictItem.get("center");
                float beginX = pointF.x;
                float beginY = pointF.y;

                float halfAngle = (float) dictItem.get("angle");

                // 线段终点
                float endX = (float) (beginX + ScreenUtil.dip2px(this.mContext, 10) * Math.cos(Math.toRadians(halfAngle)));
                float endY = (float) (beginY + ScreenUtil.dip2px(this.mContext, 10) * Math.sin(Math.toRadians(halfAngle)));

                // 线段终点座标是位于左边还是右边
                boolean isLeft = endX < getWidth() / 2 ? true : false;

                // 线段横线部分的长度
                int xLen = (int) beginY * 100 == (int) endY * 100 ? 5 : 15;

                // 线段水平部分终点坐标
                float pX;
                float pY;
                // The cast in xLen binds before the multiplication, so it compares the whole-pixel
                // y of both ends. The horizontal part is 5 dp when the outward segment is level to
                // the pixel, and 15 dp otherwise.
                float delX = ScreenUtil.dip2px(this.mContext, xLen);
                // Lines ending on the left half run further left, so the line and its label stay
                // outside the pie.
                if (isLeft) {
                    pX = endX - delX;
                    pY = endY;
                } else {
                    pX = endX + delX;
                    pY = endY;
                }

                Path path = new Path();
                path.moveTo(beginX, beginY);
                path.lineTo(endX, endY);
                path.lineTo(pX, pY);

                // 画线段
                Paint paint = new Paint();
                paint.setColor(Color.parseColor("#a2a2a2"));
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawPath(path, paint);

                // 画饼图外的文字说明
                String txt = String.format("%.1f%%", percentage * 100);
                // The label is the share as a percentage with one decimal: 0.125 gives 12.5%,
                // formatted in the default locale.
                Rect rect = new Rect();
                Paint paintTxt = new Paint();
                paintTxt.setColor(Color.parseColor("#a2a2a2"));
                // Text size is 40 raw pixels, not scaled for density.
                paintTxt.setTextSize(40);
                paintTxt.setAntiAlias(true);
                paintTxt.getTextBounds(txt, 0, txt.length(), rect);
                int xWith = rect.right - rect.left;
                // Leaves a 10 px gap from the line's end. On the left side, the measured text
                // width is subtracted so the text ends at the gap.
                float xPos = isLeft ? pX - xWith - 10 : pX + 10;
                // Moves the baseline down by half the text height, so the text sits roughly
                // centred on the line's end.
                float yPos = pY + (rect.bottom - rect.top) / 2.0F;
                canvas.drawText(txt, xPos, yPos, paintTxt);
            }

        }
    }

    /**
     * 画饼图
     */
    public void drawPie(PieChartItem... chartItems) {
        // The array is stored as given. A call with no arguments gives an empty array, which draws
        // the gray placeholder. invalidate schedules onDraw.
        this.chartItems = chartItems;
        invalidate();
    }
}
