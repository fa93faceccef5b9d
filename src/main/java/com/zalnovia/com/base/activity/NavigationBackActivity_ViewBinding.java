package com.zalnovia.com.base.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovia.com.R;

/**
 * ButterKnife binding for the navigation bar that every NavigationBackActivity layout includes:
 * back, title and the two right buttons; back finishes through onNavigationBack.
 */
public class NavigationBackActivity_ViewBinding implements Unbinder {
  private NavigationBackActivity target;

  private View backView;

  @UiThread
  public NavigationBackActivity_ViewBinding(NavigationBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every view is required: findRequiredViewAsType throws if the id is missing from the layout or
   * has another type.
   */
  @UiThread
  public NavigationBackActivity_ViewBinding(final NavigationBackActivity target, View source) {
    this.target = target;

    target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mNavigationBar'", Toolbar.class);
    target.mBackButton = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBackButton'", ImageButton.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_navigation_title, "field 'mTitleText'", TextView.class);
    target.mRightButton = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'mRightButton'", Button.class);
    target.mRightImageButton = Utils.findRequiredViewAsType(source, R.id.img_btn_right, "field 'mRightImageButton'", ImageButton.class);
    // Only the back button gets a listener, so unbind only has this one to clear.
    backView = target.mBackButton;
    // Repeat taps that arrive before the first one is handled are dropped, so back cannot fire
    // twice.
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavigationBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NavigationBackActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
