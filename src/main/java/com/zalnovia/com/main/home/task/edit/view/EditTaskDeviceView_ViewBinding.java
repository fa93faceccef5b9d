/*
 * Connects EditTaskDeviceView's three view fields, and its addDevice and scanDevice handlers, to
 * views looked up in a source view, and undoes all of it in unbind. The constructor fills the
 * fields and keeps the two button views, so unbind can later remove their click listeners. A
 * second unbind throws because target has already been cleared. Clicks pass through
 * DebouncingOnClickListener, which drops rapid repeat clicks.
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

public class EditTaskDeviceView_ViewBinding implements Unbinder {
  private EditTaskDeviceView target;

  /**
   * Keeps the add button so unbind can detach its click listener.
   */
  private View view1757;

  private View view1801;

  @UiThread
  public EditTaskDeviceView_ViewBinding(EditTaskDeviceView target) {
    // The one-argument form searches the target view itself for the child ids.
    this(target, target);
  }

  @UiThread
  public EditTaskDeviceView_ViewBinding(final EditTaskDeviceView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is of another type; the
    // string names the field in that error.
    target.mRequiredImage = Utils.findRequiredViewAsType(source, R.id.iv_require, "field 'mRequiredImage'", ImageView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleText'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_devices, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'addDevice'");
    view1757 = view;
    // Debounced, so a quick double tap calls addDevice only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addDevice();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_scan, "method 'scanDevice'");
    view1801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scanDevice();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditTaskDeviceView target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRequiredImage = null;
    target.mTitleText = null;
    target.mRecyclerView = null;

    // Removing the listeners stops the buttons from holding onto the target after unbinding.
    view1757.setOnClickListener(null);
    view1757 = null;
    view1801.setOnClickListener(null);
    view1801 = null;
  }
}
