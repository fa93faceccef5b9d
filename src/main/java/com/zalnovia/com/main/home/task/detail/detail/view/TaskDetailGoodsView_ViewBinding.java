/*
 * Fills the four view fields of a TaskDetailGoodsView from its layout and clears them in unbind();
 * no click handlers are attached.
 */
package com.zalnovia.com.main.home.task.detail.detail.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnovia.com.R;

public class TaskDetailGoodsView_ViewBinding implements Unbinder {
    private TaskDetailGoodsView target;

    @UiThread
    public TaskDetailGoodsView_ViewBinding(TaskDetailGoodsView target) {
        // Uses the target itself as the view tree to search.
        this(target, target);
    }

    @UiThread
    public TaskDetailGoodsView_ViewBinding(TaskDetailGoodsView target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, naming the field
        // in the message.
        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleText'", TextView.class);
        target.mContentText = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContentText'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'mRecyclerView'", RecyclerView.class);
        target.mTotalText = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTotalText'", TextView.class);
    }

    @Override
    public void unbind() {
        TaskDetailGoodsView target = this.target;
        // The first unbind() sets target to null, so any later call fails here instead of clearing
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleText = null;
        target.mContentText = null;
        target.mRecyclerView = null;
        target.mTotalText = null;
    }
}
