/*
 * Wires DeviceDetailActivity's view fields and click handlers with ButterKnife's helpers. The
 * constructor looks up each field's view under the source view and attaches click listeners that
 * call handleRepairCode and showMenu. unbind reverses this: it nulls the activity's view fields
 * and removes both listeners. Each binding can be unbound only once.
 */
package com.zalnovia.com.main.home.device.detail.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;
import com.zalnovia.com.main.home.device.detail.detail.view.DeviceDetailHeaderView;

public class DeviceDetailActivity_ViewBinding extends NavigationBackActivity_ViewBinding {
  /**
   * unbind clears this, and a null value marks the binding as already released.
   */
  private DeviceDetailActivity target;

  /**
   * Kept so unbind can remove the click listeners set on these two views.
   */
  private View bindButtonView;

  private View moreButtonView;

  public DeviceDetailActivity_ViewBinding(DeviceDetailActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceDetailActivity_ViewBinding(final DeviceDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has a different type, so a
    // layout mismatch shows up at binding time instead of on later use.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager2.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'mHeaderView'", DeviceDetailHeaderView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", ConstraintLayout.class);
    target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'mBottomBar'", ViewGroup.class);
    // The bind button is both a field and a click target, so it is found once and reused for the
    // cast and the listener.
    view = Utils.findRequiredView(source, R.id.btn_bind, "field 'mBindButton' and method 'handleRepairCode'");
    target.mBindButton = Utils.castView(view, R.id.btn_bind, "field 'mBindButton'", Button.class);
    bindButtonView = view;
    // The debouncing listener ignores clicks that follow another too closely, so one quick double
    // tap does not run handleRepairCode twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleRepairCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more, "method 'showMenu'");
    moreButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMenu();
      }
    });
  }

  @Override
  public void unbind() {
    DeviceDetailActivity target = this.target;
    // A second call to unbind throws here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
    target.mHeaderView = null;
    target.mLoadingView = null;
    target.mBottomBar = null;
    target.mBindButton = null;

    bindButtonView.setOnClickListener(null);
    bindButtonView = null;
    moreButtonView.setOnClickListener(null);
    moreButtonView = null;

    // The parent binding is released last, after this class's own fields and listeners.
    super.unbind();
  }
}
