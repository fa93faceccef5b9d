/*
 * Wires a phone detail view to its layout. The constructor finds two text views and a phone button
 * by id, stores them in the target's fields, and routes button clicks to the target's phone
 * method. unbind reverses all of this and may run only once.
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

public class TaskDetailPhoneView_ViewBinding implements Unbinder {
  private TaskDetailPhoneView target;

  /**
   * Kept so that unbind can detach the click listener after the target's fields are cleared.
   */
  private View phoneButtonView;

  @UiThread
  public TaskDetailPhoneView_ViewBinding(TaskDetailPhoneView target) {
    // The target view serves as its own lookup root.
    this(target, target);
  }

  @UiThread
  public TaskDetailPhoneView_ViewBinding(final TaskDetailPhoneView target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentText'", TextView.class);
    // One lookup serves both the field and the click handler, so a missing btn_phone fails with a
    // message that names both.
    view = Utils.findRequiredView(source, R.id.btn_phone, "field 'phoneButton' and method 'phone'");
    target.phoneButton = Utils.castView(view, R.id.btn_phone, "field 'phoneButton'", ImageButton.class);
    phoneButtonView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before clicks are
    // re-enabled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.phone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskDetailPhoneView target = this.target;
    // A null target means the bindings were already released, so a repeat unbind fails here before
    // touching anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.contentText = null;
    target.phoneButton = null;

    // Detaching the listener drops its reference to the target, which the anonymous class
    // captured.
    phoneButtonView.setOnClickListener(null);
    phoneButtonView = null;
  }
}
