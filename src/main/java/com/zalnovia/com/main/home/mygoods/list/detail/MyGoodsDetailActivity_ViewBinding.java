/*
 * Binds MyGoodsDetailActivity's recycler view on top of the base class's bindings and clears that
 * binding again on unbind.
 */
package com.zalnovia.com.main.home.mygoods.list.detail;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;

public class MyGoodsDetailActivity_ViewBinding extends NavigationBackActivity_ViewBinding {
    private MyGoodsDetailActivity target;

    @UiThread
    public MyGoodsDetailActivity_ViewBinding(MyGoodsDetailActivity target) {
        // Uses the window's decor view as the root to search for the bound views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyGoodsDetailActivity_ViewBinding(MyGoodsDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        // Required lookup: it throws, naming the field, if the view is missing or is not a
        // RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MyGoodsDetailActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;

        super.unbind();
    }
}
