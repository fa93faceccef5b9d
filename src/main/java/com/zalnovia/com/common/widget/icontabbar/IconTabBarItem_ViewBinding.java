/*
 * Looks up the item's three child views by ID and assigns them to its fields, which
 * ButterKnife.bind relies on. unbind clears those fields again.
 */
package com.zalnovia.com.common.widget.icontabbar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnovia.com.R;

public class IconTabBarItem_ViewBinding implements Unbinder {
  private IconTabBarItem target;

  public IconTabBarItem_ViewBinding(IconTabBarItem target) {
    this(target, target);
  }

  public IconTabBarItem_ViewBinding(IconTabBarItem target, View source) {
    this.target = target;

    // Each lookup fails if the ID is missing from the source view or the view found has a
    // different type.
    target.mIconImage = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIconImage'", ImageView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleText'", TextView.class);
    target.mNumberText = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mNumberText'", TextView.class);
  }

  @Override
  public void unbind() {
    IconTabBarItem target = this.target;
    // Unbinding works only once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIconImage = null;
    target.mTitleText = null;
    target.mNumberText = null;
  }
}
