/*
 * Compound view that turns a list of rating shares into a pie chart. Each share becomes one slice
 * coloured by its position, and the whole array is handed to the chart in a single draw call.
 */
package com.zalnovia.com.main.home.reportform.list.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnovia.com.R;
import com.zalnovia.com.common.widget.charts.pie.PieChartItem;
import com.zalnovia.com.common.widget.charts.pie.PieChartView;

import java.util.List;

public class ReportFormSatisStatView extends FrameLayout {
    @BindView(R.id.pie_chart)
    PieChartView mChartView;

    public ReportFormSatisStatView(Context context) {
        this(context, null);
    }

    public ReportFormSatisStatView(Context context, AttributeSet attrs) {
        super(context, attrs);

        View root = inflate(context, R.layout.view_report_form_satis_stat, this);
        ButterKnife.bind(root);
    }

    public void update(List<Float> stats) {
        // Colours are picked by index, so the first share gets the first colour. The presenter
        // supplies shares from grade 5 down to grade 1, and the five colours cover those five
        // entries.
        int colors[] = {
                Color.parseColor("#00eb84"),
                Color.parseColor("#00b0fc"),
                Color.parseColor("#ffd750"),
                Color.parseColor("#ff9600"),
                Color.parseColor("#ff5700")
        };
        // An empty list yields an empty item array, so the chart is drawn with no slices.
        PieChartItem items[] = new PieChartItem[stats.size()];
        for (int i=0; i<stats.size(); i++) {
            float stat = stats.get(i);
            int color = colors[i];
            PieChartItem item = new PieChartItem();
            item.setColor(color);
            item.setPercentage(stat);
            items[i] = item;
        }

        mChartView.drawPie(items);
    }
}
