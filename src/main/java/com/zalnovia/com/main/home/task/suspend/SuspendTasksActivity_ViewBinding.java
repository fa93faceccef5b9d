/*
 * Looks up the refresh layout view and assigns it to the activity's field, and unbind clears it
 * again. The parent binding handles the inherited views.
 */
package com.zalnovia.com.main.home.task.suspend;

import android.view.View;

import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;
import com.zalnovia.com.common.widget.loadmore.RefreshLayout;

public class SuspendTasksActivity_ViewBinding extends NavigationBackActivity_ViewBinding {

	private SuspendTasksActivity target;

	public SuspendTasksActivity_ViewBinding(SuspendTasksActivity target) {
		// Without an explicit root view, the search starts from the window's decor view.
		this(target, target.getWindow().getDecorView());
	}

	public SuspendTasksActivity_ViewBinding(SuspendTasksActivity target, View source) {
		super(target, source);
		this.target = target;
		target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
	}

	@Override
	public void unbind() {
		SuspendTasksActivity target = this.target;
		// A second unbind fails here because the first one set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRefreshLayout = null;

		super.unbind();
	}
}
