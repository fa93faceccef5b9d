/*
 * Binds the activity's refresh_layout view to its mRefreshLayout field and clears that field on
 * unbind, on top of the bindings made by NavigationBackActivity_ViewBinding.
 */
package com.zalnovia.com.main.home.task.toaccept;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;
import com.zalnovia.com.common.widget.loadmore.RefreshLayout;

public class ToAcceptTasksActivity_ViewBinding extends NavigationBackActivity_ViewBinding {
    private ToAcceptTasksActivity target;

    @UiThread
    public ToAcceptTasksActivity_ViewBinding(ToAcceptTasksActivity target) {
        // When no root view is given, views are looked up in the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ToAcceptTasksActivity_ViewBinding(ToAcceptTasksActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not a RefreshLayout.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    }

    @Override
    public void unbind() {
        ToAcceptTasksActivity target = this.target;
        // unbind may run only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;

        super.unbind();
    }
}
