/*
 * Wires an EditTaskFileView to views found under a source view. The constructor looks up the
 * required image, the title and content texts and the file list by id, stores them in the target's
 * fields, and hooks the add button to target.add(). unbind() undoes all of this and may run only
 * once.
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

public class EditTaskFileView_ViewBinding implements Unbinder {
  private EditTaskFileView target;

  private View view7f090073;

  @UiThread
  public EditTaskFileView_ViewBinding(EditTaskFileView target) {
    // Passing the target as its own source means the ids are searched in the target's own view
    // hierarchy.
    this(target, target);
  }

  @UiThread
  public EditTaskFileView_ViewBinding(final EditTaskFileView target, View source) {
    this.target = target;

    target.mRequiredImage = Utils.findRequiredViewAsType(source, R.id.iv_require, "field 'mRequiredImage'", ImageView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleText'", TextView.class);
    target.mContentText = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContentText'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_file, "field 'mRecyclerView'", RecyclerView.class);
    // The target has no field for the add button, so its view is kept here only so that unbind can
    // detach its listener.
    view7f090073 = Utils.findRequiredView(source, R.id.btn_add, "method 'add'");
    view7f090073.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.add();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditTaskFileView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRequiredImage = null;
    target.mTitleText = null;
    target.mContentText = null;
    target.mRecyclerView = null;

    view7f090073.setOnClickListener(null);
    view7f090073 = null;
  }
}
