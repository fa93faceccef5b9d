/*
 * Binds the activity's refresh layout on top of the base activity's bindings. The one-argument
 * constructor looks views up in the window's decor view. unbind clears this field before
 * delegating to the parent, and a second unbind throws.
 */
package com.zalnovia.com.main.home.client.picker;

import android.view.View;

import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;
import com.zalnovia.com.common.widget.loadmore.RefreshLayout;

public class ContactPickerActivity_ViewBinding extends NavigationBackActivity_ViewBinding {
  private ContactPickerActivity target;

  public ContactPickerActivity_ViewBinding(ContactPickerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContactPickerActivity_ViewBinding(ContactPickerActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if refresh_layout is missing or is not a RefreshLayout.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    ContactPickerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;

    super.unbind();
  }
}
