/*
 * ButterKnife binding for RoleTypeActivity: finds the two required layouts in the given view and
 * attaches debounced click listeners that call the activity's package-private handlers. unbind
 * clears the listeners and view references, then defers to the parent binding.
 */
package com.zalnovia.com.main.person.role.edit.type;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;

public class RoleTypeActivity_ViewBinding extends NavigationBackActivity_ViewBinding {
    private RoleTypeActivity target;

    private View managerLayoutView;
    private View takerLayoutView;

    public RoleTypeActivity_ViewBinding(RoleTypeActivity target) {
        // Without an explicit root, views are looked up under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public RoleTypeActivity_ViewBinding(RoleTypeActivity target, View view) {
        super(target, view);
        this.target = target;

        // findRequiredView fails if the id is absent; the string names the bound member in that
        // error.
        managerLayoutView = Utils.findRequiredView(view, R.id.manager_layout, "method 'createManager'");
        managerLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.createManager();
            }
        });
        takerLayoutView = Utils.findRequiredView(view, R.id.taker_layout, "method 'createTaker'");
        takerLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.createTaker();
            }
        });
    }

    @Override
    public void unbind() {
        // A null target marks a binding already cleared, so a second unbind throws instead of
        // touching nulled views.
        if (this.target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        managerLayoutView.setOnClickListener(null);
        managerLayoutView = null;
        takerLayoutView.setOnClickListener(null);
        takerLayoutView = null;
        super.unbind();
    }
}
