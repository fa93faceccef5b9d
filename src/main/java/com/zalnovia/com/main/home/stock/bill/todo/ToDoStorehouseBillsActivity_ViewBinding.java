package com.zalnovia.com.main.home.stock.bill.todo;

import android.view.View;

import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;
import com.zalnovia.com.common.widget.loadmore.RefreshLayout;

public class ToDoStorehouseBillsActivity_ViewBinding extends NavigationBackActivity_ViewBinding {
    private ToDoStorehouseBillsActivity target;

    public ToDoStorehouseBillsActivity_ViewBinding(ToDoStorehouseBillsActivity target) {
        // With only the activity given, views are looked up under its window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ToDoStorehouseBillsActivity_ViewBinding(ToDoStorehouseBillsActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws if the layout has no refresh_layout view or it is not a RefreshLayout.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    }

    @Override
    public void unbind() {
        ToDoStorehouseBillsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;

        super.unbind();
    }
}
