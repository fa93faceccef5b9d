/*
 * Binds EditTaskActivity's RecyclerView field to the view with id recycler_view, on top of the
 * bindings the parent class makes, and clears the field again on unbind.
 */
package com.zalnovia.com.main.home.task.edit;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;

public class EditTaskActivity_ViewBinding extends NavigationBackActivity_ViewBinding {
    private EditTaskActivity target;

    public EditTaskActivity_ViewBinding(EditTaskActivity target) {
        // Uses the window's decor view as the root for finding views.
        this(target, target.getWindow().getDecorView());
    }

    public EditTaskActivity_ViewBinding(EditTaskActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        EditTaskActivity target = this.target;
        // A second unbind call throws. The field is cleared before the parent unbinds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;

        super.unbind();
    }
}
