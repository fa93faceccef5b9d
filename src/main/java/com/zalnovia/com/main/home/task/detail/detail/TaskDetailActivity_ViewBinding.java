/*
 * Connects TaskDetailActivity's views and click handlers to its layout, and undoes that on unbind.
 * The constructor looks up the pager, tabs, header, loading view and two buttons by id and stores
 * each in the activity's fields. It also attaches debounced listeners that call handleTask,
 * writeLog and showMenu. Each clicked view is kept here as well, so that unbind can remove its
 * listener after nulling the activity's fields and before the parent binding unbinds.
 */
package com.zalnovia.com.main.home.task.detail.detail;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;
import com.zalnovia.com.main.home.task.detail.detail.view.TaskDetailHeaderView;

public class TaskDetailActivity_ViewBinding extends NavigationBackActivity_ViewBinding {
    private TaskDetailActivity target;

    private View view7f0900aa;

    private View view7f0900ea;

    private View view7f0900b5;

    public TaskDetailActivity_ViewBinding(TaskDetailActivity target) {
        // Uses the window's decor view as the root to search, so the activity's layout must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public TaskDetailActivity_ViewBinding(final TaskDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each required lookup throws IllegalStateException naming the field when the id is
        // missing or the view has another type, so a layout mismatch fails at bind time.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager2.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
        target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'mHeaderView'", TaskDetailHeaderView.class);
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", ConstraintLayout.class);
        View view;
        // One lookup serves both the button field and its click listener, and the view is kept for
        // unbind.
        view = Utils.findRequiredView(source, R.id.btn_handle, "field 'mHandleButton' and method 'handleTask'");
        target.mHandleButton = Utils.castView(view, R.id.btn_handle, "field 'mHandleButton'", Button.class);
        view7f0900aa = view;
        // The debouncing listener suppresses rapid repeat clicks before calling the activity
        // method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handleTask();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_write_log, "field 'mWriteLogButton' and method 'writeLog'");
        target.mWriteLogButton = Utils.castView(view, R.id.btn_write_log, "field 'mWriteLogButton'", Button.class);
        view7f0900ea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.writeLog();
            }
        });
        // The more button is bound only for its click; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.btn_more, "method 'showMenu'");
        view7f0900b5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showMenu();
            }
        });
    }

    @Override
    public void unbind() {
        TaskDetailActivity target = this.target;
        // A second unbind throws; nulling target first marks this binding as already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mTabLayout = null;
        target.mHeaderView = null;
        target.mLoadingView = null;
        target.mHandleButton = null;
        target.mWriteLogButton = null;

        // Listeners are removed so the views stop holding the anonymous listeners, which reference
        // the activity.
        view7f0900aa.setOnClickListener(null);
        view7f0900aa = null;
        view7f0900ea.setOnClickListener(null);
        view7f0900ea = null;
        view7f0900b5.setOnClickListener(null);
        view7f0900b5 = null;

        // The parent binding is released last, after this class's own fields.
        super.unbind();
    }
}
