/*
 * Assigns the two text view fields of a NumberTabBarItem by looking up required views of the
 * matching id and type under the source view. ButterKnife.bind finds this class by its name.
 * unbind nulls the fields and the stored target, so a second unbind call throws.
 */
package com.zalnovia.com.common.widget.numbertabbar;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnovia.com.R;

public class NumberTabBarItem_ViewBinding implements Unbinder {
  private NumberTabBarItem target;

  @UiThread
  public NumberTabBarItem_ViewBinding(NumberTabBarItem target) {
    this(target, target);
  }

  @UiThread
  public NumberTabBarItem_ViewBinding(NumberTabBarItem target, View source) {
    this.target = target;

    // The lookup is "required": a missing view or one of the wrong type throws, with the quoted
    // field name in the message.
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleText'", TextView.class);
    target.mNumberText = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mNumberText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NumberTabBarItem target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mNumberText = null;
  }
}
