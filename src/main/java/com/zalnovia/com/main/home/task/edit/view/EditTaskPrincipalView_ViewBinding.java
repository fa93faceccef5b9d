/*
 * Fills EditTaskPrincipalView's four view fields by id and routes clicks on the switch to its
 * switchUrgency method. unbind clears the fields and detaches that click listener.
 */
package com.zalnovia.com.main.home.task.edit.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovia.com.R;

public class EditTaskPrincipalView_ViewBinding implements Unbinder {
  private EditTaskPrincipalView target;

  /**
   * Kept so unbind can detach the click listener after the target has been released.
   */
  private View viewSwitch;

  @UiThread
  public EditTaskPrincipalView_ViewBinding(EditTaskPrincipalView target) {
    this(target, target);
  }

  @UiThread
  public EditTaskPrincipalView_ViewBinding(final EditTaskPrincipalView target, View source) {
    this.target = target;

    View view;
    target.mRequiredImage = Utils.findRequiredViewAsType(source, R.id.iv_require, "field 'mRequiredImage'", ImageView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleText'", TextView.class);
    // The switch is first looked up as a plain view because the same view both fills mSwitch and
    // takes the click listener; castView then checks that it is a Switch.
    view = Utils.findRequiredView(source, R.id.btn_switch, "field 'mSwitch' and method 'switchUrgency'");
    target.mSwitch = Utils.castView(view, R.id.btn_switch, "field 'mSwitch'", Switch.class);
    viewSwitch = view;
    // DebouncingOnClickListener drops a click that follows another before its reset, so a burst of
    // taps calls switchUrgency once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.switchUrgency();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditTaskPrincipalView target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRequiredImage = null;
    target.mTitleText = null;
    target.mSwitch = null;
    target.mRecyclerView = null;

    // Removing the listener stops later clicks on the switch from reaching a target whose fields
    // are now null.
    viewSwitch.setOnClickListener(null);
    viewSwitch = null;
  }
}
