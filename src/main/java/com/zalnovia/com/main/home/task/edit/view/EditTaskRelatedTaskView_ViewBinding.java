/*
 * Connects EditTaskRelatedTaskView's annotated fields to the child views with matching ids inside
 * a source view, and routes add-button clicks to its add method. unbind reverses both and may run
 * only once.
 */
package com.zalnovia.com.main.home.task.edit.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovia.com.R;

public class EditTaskRelatedTaskView_ViewBinding implements Unbinder {
  private EditTaskRelatedTaskView target;

  private View view7f090073;

  @UiThread
  public EditTaskRelatedTaskView_ViewBinding(EditTaskRelatedTaskView target) {
    // Uses the view itself as the source to search.
    this(target, target);
  }

  @UiThread
  public EditTaskRelatedTaskView_ViewBinding(final EditTaskRelatedTaskView target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from source or belongs to a view of another type.
    target.mRequiredImage = Utils.findRequiredViewAsType(source, R.id.iv_require, "field 'mRequiredImage'", ImageView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleText'", TextView.class);
    target.mContentText = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContentText'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_file, "field 'mRecyclerView'", RecyclerView.class);
    view7f090073 = Utils.findRequiredView(source, R.id.btn_add, "method 'add'");
    // DebouncingOnClickListener drops rapid repeat clicks before calling add.
    view7f090073.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditTaskRelatedTaskView target = this.target;
    // A second unbind finds target already cleared and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRequiredImage = null;
    target.mTitleText = null;
    target.mContentText = null;
    target.mRecyclerView = null;

    // Detaching the listener stops the button from holding a reference to the view after unbind.
    view7f090073.setOnClickListener(null);
    view7f090073 = null;
  }
}
