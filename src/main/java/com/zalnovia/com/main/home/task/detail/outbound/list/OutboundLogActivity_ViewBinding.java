/*
 * Binds the activity's recycler view by id on construction and clears it on unbind, chaining to
 * the base activity binding for the inherited views.
 */
package com.zalnovia.com.main.home.task.detail.outbound.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;

public class OutboundLogActivity_ViewBinding extends NavigationBackActivity_ViewBinding {
    private OutboundLogActivity target;

    public OutboundLogActivity_ViewBinding(OutboundLogActivity target) {
        // With no source view given, lookups use the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public OutboundLogActivity_ViewBinding(OutboundLogActivity target, View source) {
        super(target, source);

        this.target = target;

        // ButterKnife's findRequiredViewAsType throws if recycler_view is missing or is not a
        // RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OutboundLogActivity target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;

        super.unbind();
    }
}
