/*
 * Fills the three view fields of a TaskDetailFileView from its layout and clears them again in
 * unbind(); no click handlers are attached.
 */
package com.zalnovia.com.main.home.task.detail.detail.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnovia.com.R;

public class TaskDetailFileView_ViewBinding implements Unbinder {
    private TaskDetailFileView target;

    @UiThread
    public TaskDetailFileView_ViewBinding(TaskDetailFileView target) {
        // Searches the target's own view tree for the ids.
        this(target, target);
    }

    @UiThread
    public TaskDetailFileView_ViewBinding(TaskDetailFileView target, View source) {
        this.target = target;

        // Throws if an id is missing or its view has the wrong type, naming the field in the
        // message.
        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleText'", TextView.class);
        target.mContentText = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContentText'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_file, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TaskDetailFileView target = this.target;
        // A second unbind() throws here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleText = null;
        target.mContentText = null;
        target.mRecyclerView = null;
    }
}
