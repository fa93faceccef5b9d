/*
 * Connects EditTaskScannerView's annotated fields to the child views with the same ids in a source
 * view, and sends scan-button clicks to scan. unbind clears those references and the click
 * listener, and throws if run twice.
 */
package com.zalnovia.com.main.home.task.edit.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovia.com.R;

public class EditTaskScannerView_ViewBinding implements Unbinder {
  private EditTaskScannerView target;

  private View view7f0900cf;

  @UiThread
  public EditTaskScannerView_ViewBinding(EditTaskScannerView target) {
    this(target, target);
  }

  @UiThread
  public EditTaskScannerView_ViewBinding(final EditTaskScannerView target, View source) {
    this.target = target;

    // Throws when a required id is absent or has another view type, so the layout must contain all
    // four ids.
    target.mRequiredImage = Utils.findRequiredViewAsType(source, R.id.iv_require, "field 'mRequiredImage'", ImageView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleText'", TextView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEditText'", EditText.class);
    view7f0900cf = Utils.findRequiredView(source, R.id.btn_scan, "method 'scan'");
    // The debouncing wrapper drops rapid repeat clicks before calling scan.
    view7f0900cf.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scan();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditTaskScannerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind takes the throwing branch above.
    this.target = null;

    target.mRequiredImage = null;
    target.mTitleText = null;
    target.mEditText = null;

    view7f0900cf.setOnClickListener(null);
    view7f0900cf = null;
  }
}
