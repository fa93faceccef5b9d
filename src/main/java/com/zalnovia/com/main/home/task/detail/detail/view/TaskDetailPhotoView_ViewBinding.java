/*
 * Fills a photo section view's title, fallback text and grid fields from its layout by id, and
 * clears them again in unbind. A missing id or a view of the wrong type makes the lookup throw a
 * message that names the field. unbind may run only once.
 */
package com.zalnovia.com.main.home.task.detail.detail.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnovia.com.R;

public class TaskDetailPhotoView_ViewBinding implements Unbinder {
  private TaskDetailPhotoView target;

  @UiThread
  public TaskDetailPhotoView_ViewBinding(TaskDetailPhotoView target) {
    // The target view serves as its own lookup root.
    this(target, target);
  }

  @UiThread
  public TaskDetailPhotoView_ViewBinding(TaskDetailPhotoView target, View source) {
    this.target = target;

    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleText'", TextView.class);
    target.mContentText = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContentText'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskDetailPhotoView target = this.target;
    // A null target means the bindings were already released, so a second unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mContentText = null;
    target.mRecyclerView = null;
  }
}
