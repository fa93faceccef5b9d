package com.zalnovia.com.main.person.role.edit.picker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;

/**
 * Binds the picker's list.
 */
public class EditRolePickerActivity_ViewBinding extends NavigationBackActivity_ViewBinding {
    private EditRolePickerActivity target;

    public EditRolePickerActivity_ViewBinding(EditRolePickerActivity target) {
        // With no source given, views are looked up from the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public EditRolePickerActivity_ViewBinding(EditRolePickerActivity target, View source) {
        super(target, source);
        this.target = target;

        // Throws if the layout has no recycler_view.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        EditRolePickerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        super.unbind();
    }
}
