/*
 * Fills and clears ReportFormSatisStatView's chart field from a source view. The lookup throws if
 * the pie chart id is missing or is not a PieChartView. A second unbind throws because target is
 * already null.
 */
package com.zalnovia.com.main.home.reportform.list.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.common.widget.charts.pie.PieChartView;

public class ReportFormSatisStatView_ViewBinding implements Unbinder {
    private ReportFormSatisStatView target;

    public ReportFormSatisStatView_ViewBinding(ReportFormSatisStatView target) {
        // The view serves as both target and source.
        this(target, target);
    }

    public ReportFormSatisStatView_ViewBinding(ReportFormSatisStatView target, View source) {
        this.target = target;

        target.mChartView = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'mChartView'", PieChartView.class);
    }

    @Override
    public void unbind() {
        ReportFormSatisStatView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mChartView = null;
    }
}
