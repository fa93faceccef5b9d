/*
 * Wires an EditTaskLocationView to its views. The constructor fills the required image and title
 * fields. For each of the locate, clean and look buttons, it stores the view both in the target's
 * field and in a field here, then attaches a debouncing click listener that calls locate(),
 * clean() or look(). unbind() nulls the target's fields, detaches the three listeners, and throws
 * if called twice.
 */
package com.zalnovia.com.main.home.task.edit.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovia.com.R;

public class EditTaskLocationView_ViewBinding implements Unbinder {
  private EditTaskLocationView target;

  private View view7f0900b0;

  private View view7f090084;

  private View view7f0900b3;

  @UiThread
  public EditTaskLocationView_ViewBinding(EditTaskLocationView target) {
    this(target, target);
  }

  @UiThread
  public EditTaskLocationView_ViewBinding(final EditTaskLocationView target, View source) {
    this.target = target;

    target.mRequiredImage = Utils.findRequiredViewAsType(source, R.id.iv_require, "field 'mRequiredImage'", ImageView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleText'", TextView.class);
    View view;
    // The view is found once and then cast to Button, so a single lookup serves both the field and
    // the click handler.
    view = Utils.findRequiredView(source, R.id.btn_locate, "field 'mLocateButton' and method 'locate'");
    target.mLocateButton = Utils.castView(view, R.id.btn_locate, "field 'mLocateButton'", Button.class);
    // This copy is kept here as well as in the target because unbind nulls the target's field
    // before it removes the listener.
    view7f0900b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.locate();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clean, "field 'mCleanButton' and method 'clean'");
    target.mCleanButton = Utils.castView(view, R.id.btn_clean, "field 'mCleanButton'", Button.class);
    view7f090084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clean();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_look, "field 'mLookButton' and method 'look'");
    target.mLookButton = Utils.castView(view, R.id.btn_look, "field 'mLookButton'", Button.class);
    view7f0900b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.look();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditTaskLocationView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind hits the check above and throws.
    this.target = null;

    target.mRequiredImage = null;
    target.mTitleText = null;
    target.mLocateButton = null;
    target.mCleanButton = null;
    target.mLookButton = null;

    view7f0900b0.setOnClickListener(null);
    view7f0900b0 = null;
    view7f090084.setOnClickListener(null);
    view7f090084 = null;
    view7f0900b3.setOnClickListener(null);
    view7f0900b3 = null;
  }
}
