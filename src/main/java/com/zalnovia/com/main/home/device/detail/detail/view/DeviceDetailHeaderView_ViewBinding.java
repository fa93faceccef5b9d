package com.zalnovia.com.main.home.device.detail.detail.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnovia.com.R;

/**
 * Sets the four bound fields of DeviceDetailHeaderView and clears them on unbind.
 */
public class DeviceDetailHeaderView_ViewBinding implements Unbinder {
  private DeviceDetailHeaderView target;

  public DeviceDetailHeaderView_ViewBinding(DeviceDetailHeaderView target) {
    // The view is its own source, since its children were inflated into it.
    this(target, target);
  }

  public DeviceDetailHeaderView_ViewBinding(DeviceDetailHeaderView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or has another type, naming the field in
    // the message.
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameText'", TextView.class);
    target.mWarrantyText = Utils.findRequiredViewAsType(source, R.id.tv_warranty, "field 'mWarrantyText'", TextView.class);
    target.mSnoText = Utils.findRequiredViewAsType(source, R.id.tv_sno, "field 'mSnoText'", TextView.class);
    target.mRepairCodeText = Utils.findRequiredViewAsType(source, R.id.tv_repair_code, "field 'mRepairCodeText'", TextView.class);
  }

  @Override
  public void unbind() {
    DeviceDetailHeaderView target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this binding no longer refers to the view.
    this.target = null;

    target.mNameText = null;
    target.mWarrantyText = null;
    target.mSnoText = null;
    target.mRepairCodeText = null;
  }
}
