/*
 * ButterKnife binding for RoleActivity: assigns mRecyclerView from recycler_view and attaches a
 * debounced click listener on btn_create that calls createRole. unbind nulls the field and the
 * listener before the parent unbind, and throws if the binding is already cleared.
 */
package com.zalnovia.com.main.person.role.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;

public class RoleActivity_ViewBinding extends NavigationBackActivity_ViewBinding {
    private RoleActivity target;

    private View btnCreateView;

    public RoleActivity_ViewBinding(RoleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RoleActivity_ViewBinding(RoleActivity target, View view) {
        super(target, view);
        this.target = target;

        // Fails if recycler_view is missing or not a RecyclerView; mRecyclerView cannot be private
        // because it is written directly here.
        target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);

        btnCreateView = Utils.findRequiredView(view, R.id.btn_create, "method 'createRole'");
        btnCreateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.createRole();
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy keeps the activity reachable for clearing its field after this.target is
        // nulled.
        RoleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;

        btnCreateView.setOnClickListener(null);
        btnCreateView = null;
        super.unbind();
    }
}
