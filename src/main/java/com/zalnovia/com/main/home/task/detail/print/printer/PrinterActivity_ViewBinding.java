/*
 * Binds PrinterActivity's recycler view by id and clears it again, on top of the bindings made by
 * NavigationBackActivity_ViewBinding. The one-argument constructor looks the view up in the
 * activity window's decor view.
 */
package com.zalnovia.com.main.home.task.detail.print.printer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;

public class PrinterActivity_ViewBinding extends NavigationBackActivity_ViewBinding {
    private PrinterActivity target;

    public PrinterActivity_ViewBinding(PrinterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PrinterActivity_ViewBinding(PrinterActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PrinterActivity target = this.target;
        // A second unbind throws, since the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;

        super.unbind();
    }
}
