/*
 * Binds the activity's recycler view from its layout and clears that reference on unbind, after
 * the base class binding.
 */
package com.zalnovia.com.main.home.task.detail.charge.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;

public class OrderChargeActivity_ViewBinding extends NavigationBackActivity_ViewBinding {
    private OrderChargeActivity target;

    public OrderChargeActivity_ViewBinding(OrderChargeActivity target) {
        // With no explicit source view, the window's decor view is searched for the recycler view.
        this(target, target.getWindow().getDecorView());
    }

    public OrderChargeActivity_ViewBinding(OrderChargeActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OrderChargeActivity target = this.target;
        // A second unbind throws, because the target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;

        super.unbind();
    }
}
