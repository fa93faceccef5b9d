package com.zalnovia.com.main.home.device.edit;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;

/**
 * Binds mRecyclerView to R.id.recycler_view, on top of the base navigation bindings.
 */
public class EditDeviceActivity_ViewBinding extends NavigationBackActivity_ViewBinding {
  private EditDeviceActivity target;

  /**
   * Binds against the decor view, so the activity's content view must already be set when this
   * runs.
   */
  public EditDeviceActivity_ViewBinding(EditDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditDeviceActivity_ViewBinding(EditDeviceActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  /**
   * A second call throws. This class clears its own field before the base class clears the
   * navigation bindings.
   */
  @Override
  public void unbind() {
    EditDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
