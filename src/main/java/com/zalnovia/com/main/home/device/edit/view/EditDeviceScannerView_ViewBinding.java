package com.zalnovia.com.main.home.device.edit.view;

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

/**
 * Binding for EditDeviceScannerView; it fills the fields and hooks the scan button to scan().
 */
public class EditDeviceScannerView_ViewBinding implements Unbinder {
  private EditDeviceScannerView target;

  private View scanButtonView;

  @UiThread
  public EditDeviceScannerView_ViewBinding(EditDeviceScannerView target) {
    // The view is its own source, so its children are looked up under itself after the layout is
    // inflated.
    this(target, target);
  }

  @UiThread
  public EditDeviceScannerView_ViewBinding(final EditDeviceScannerView target, View source) {
    this.target = target;

    target.mRequiredImage = Utils.findRequiredViewAsType(source, R.id.iv_require, "field 'mRequiredImage'", ImageView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleText'", TextView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEditText'", EditText.class);
    // The debouncing listener keeps a quick double tap from calling scan() twice.
    scanButtonView = Utils.findRequiredView(source, R.id.btn_scan, "method 'scan'");
    scanButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scan();
      }
    });
  }

  /**
   * A second call throws. The click listener is removed before the reference is dropped, so the
   * button no longer points back at the target.
   */
  @Override
  @CallSuper
  public void unbind() {
    EditDeviceScannerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRequiredImage = null;
    target.mTitleText = null;
    target.mEditText = null;

    scanButtonView.setOnClickListener(null);
    scanButtonView = null;
  }
}
