/*
 * Connects TaskPickerActivity to its layout. The constructor looks up the three required views by
 * id and attaches the cancel and confirm click handlers. unbind() releases everything, and it may
 * run only once.
 */
package com.zalnovia.com.main.home.task.picker;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovia.com.R;

public class TaskPickerActivity_ViewBinding implements Unbinder {
    private TaskPickerActivity target;

    private View cancelView;
    private View confirmView;

    public TaskPickerActivity_ViewBinding(TaskPickerActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    public TaskPickerActivity_ViewBinding(final TaskPickerActivity target, View source) {
        this.target = target;

        // If an id is missing, the required-view lookups throw and name the field or method in the
        // message.
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEditText'", EditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_task, "field 'mRecyclerView'", RecyclerView.class);
        target.mNumberText = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mNumberText'", TextView.class);

        cancelView = Utils.findRequiredView(source, R.id.btn_cancel, "method 'cancelSearch'");
        // The debouncing listener ignores clicks that come too close after an earlier one, which
        // stops a double tap from finishing the screen twice.
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.cancelSearch();
            }
        });

        confirmView = Utils.findRequiredView(source, R.id.btn_confirm, "method 'confirm'");
        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.confirm();
            }
        });
    }

    @Override
    public void unbind() {
        TaskPickerActivity target = this.target;
        // A second unbind() finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditText = null;
        target.mRecyclerView = null;
        target.mNumberText = null;

        // Removing the listeners drops their references to the old target.
        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
