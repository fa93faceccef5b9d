package com.zalnovia.com.main.person.role.edit.taskhandleright;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;

/**
 * Binds the rights list and the toolbar's done button.
 */
public class TaskHandleRightActivity_ViewBinding extends NavigationBackActivity_ViewBinding {
    private TaskHandleRightActivity target;

    private View rightView;

    public TaskHandleRightActivity_ViewBinding(TaskHandleRightActivity target) {
        // With no source given, views are looked up from the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public TaskHandleRightActivity_ViewBinding(final TaskHandleRightActivity target, View source) {
        super(target, source);
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);

        // Throws if the layout lacks btn_right. The debouncing listener keeps a double tap from
        // finishing twice.
        rightView = Utils.findRequiredView(source, R.id.btn_right, "method 'complete'");
        rightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.complete();
            }
        });
    }

    @Override
    public void unbind() {
        TaskHandleRightActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;

        rightView.setOnClickListener(null);
        rightView = null;
        super.unbind();
    }
}
