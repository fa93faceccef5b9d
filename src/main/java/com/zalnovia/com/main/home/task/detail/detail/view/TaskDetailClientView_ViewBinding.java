/*
 * ButterKnife binding for the client view. The constructor looks up each required child by id,
 * stores it in the view's fields, and wires the detail button to lookForDetail. Unbind reverses
 * this. A lookup throws if an id is missing from the layout.
 */
package com.zalnovia.com.main.home.task.detail.detail.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovia.com.R;

public class TaskDetailClientView_ViewBinding implements Unbinder {
  private TaskDetailClientView target;

  /**
   * Kept so that unbind can remove the click listener it installed.
   */
  private View detailView;

  @UiThread
  public TaskDetailClientView_ViewBinding(TaskDetailClientView target) {
    // The view itself is the hierarchy its children are searched in.
    this(target, target);
  }

  @UiThread
  public TaskDetailClientView_ViewBinding(final TaskDetailClientView target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_detail, "field 'detailButton' and method 'lookForDetail'");
    target.detailButton = Utils.castView(view, R.id.btn_detail, "field 'detailButton'", ImageButton.class);
    detailView = view;
    // The debouncing listener guards lookForDetail against rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lookForDetail();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskDetailClientView target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.contentText = null;
    target.detailButton = null;

    detailView.setOnClickListener(null);
    detailView = null;
  }
}
