/*
 * Assigns DepartmentPickerActivity's annotated fields and its click method to views found in the
 * given source view, and unbind reverses this. The one-argument constructor uses the window's
 * decor view as the source. The superclass constructor binds the base activity's own views before
 * this class binds its own.
 */
package com.zalnovia.com.main.person.addressbook.department.picker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;
import com.zalnovia.com.main.person.addressbook.list.view.AddressBookTabBar;

public class DepartmentPickerActivity_ViewBinding extends NavigationBackActivity_ViewBinding {
    private DepartmentPickerActivity target;

    private View btnRight;

    public DepartmentPickerActivity_ViewBinding(DepartmentPickerActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public DepartmentPickerActivity_ViewBinding(final DepartmentPickerActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_item, "field 'mRecyclerView'", RecyclerView.class);
        target.mTabBar = Utils.findRequiredViewAsType(source, R.id.tab_bar, "field 'mTabBar'", AddressBookTabBar.class);
        // The right button calls complete through a debouncing listener, so rapid repeat taps do
        // not each trigger it.
        btnRight = Utils.findRequiredView(source, R.id.btn_right, "method 'complete'");
        btnRight.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.complete();
            }
        });
    }

    @Override
    public void unbind() {
        DepartmentPickerActivity target = this.target;
        // A second unbind throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRecyclerView = null;
        target.mTabBar = null;
        btnRight.setOnClickListener(null);
        btnRight = null;

        // This class clears its own references before the superclass releases its bindings.
        super.unbind();
    }
}
