/*
 * Binds and releases the activity's RecyclerView field for ButterKnife, on top of the bindings set
 * up by its parent class.
 */
package com.zalnovia.com.main.home.reportform.satis;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.DateBarPickerActivity_ViewBinding;

public class SatisReportFormActivity_ViewBinding extends DateBarPickerActivity_ViewBinding {

    private SatisReportFormActivity target;

    public SatisReportFormActivity_ViewBinding(SatisReportFormActivity target) {
        // With no view given, views are looked up from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public SatisReportFormActivity_ViewBinding(SatisReportFormActivity target, View view) {
        super(target, view);
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SatisReportFormActivity target = this.target;
        // A second unbind call fails here because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled before the parent releases its own bindings.
        target.mRecyclerView = null;

        super.unbind();
    }
}
