/*
 * Connects ContractActivity's @BindView fields and @OnClick methods to views in the activity
 * layout, and disconnects them on unbind. The constructor looks up each view by id; a missing view
 * makes the lookup throw, with the quoted field or method name in the message. Each click handler
 * is wrapped in a DebouncingOnClickListener, and the views that hold listeners are kept in fields
 * so unbind can detach them. unbind may run once; a second call throws.
 */
package com.zalnovia.com.main.home.client.contract.list;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;
import com.zalnovia.com.common.widget.icontabbar.IconTabBar;

public class ContractActivity_ViewBinding extends NavigationBackActivity_ViewBinding {

  private ContractActivity target;

  private View view2131296683;
  private View view2131297282;
  private View view2131296436;
  private View view2131297034;

  @UiThread
  public ContractActivity_ViewBinding(ContractActivity target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractActivity_ViewBinding(final ContractActivity target, View source) {
    // The superclass constructor binds the inherited navigation views before this class binds the
    // contract screen's own views.
    super(target, source);

    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager2.class);
    target.mTabBar = Utils.findRequiredViewAsType(source, R.id.tab_bar, "field 'mTabBar'", IconTabBar.class);
    target.mMenuBackgroundView = Utils.findRequiredView(source, R.id.view_menu_background, "field 'mMenuBackgroundView'");
    // Keeps the view so unbind can remove its listener later.
    view2131296683 = view = Utils.findRequiredView(source, R.id.img_btn_right, "method 'createContract'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.createContract();
      }
    });
    view2131297282 = view = Utils.findRequiredView(source, R.id.tv_navigation_title, "method 'showTopFilter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showTopFilter();
      }
    });
    view2131296436 = view = Utils.findRequiredView(source, R.id.btn_menu, "method 'showMenu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showMenu();
      }
    });
    view2131297034 = view = Utils.findRequiredView(source, R.id.search_bar, "method 'search'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override public void unbind() {
    ContractActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later call to unbind fails the null check above.
    this.target = null;

    target.mViewPager = null;
    target.mTabBar = null;
    target.mMenuBackgroundView = null;

    view2131296683.setOnClickListener(null);
    view2131296683 = null;
    view2131297282.setOnClickListener(null);
    view2131297282 = null;
    view2131296436.setOnClickListener(null);
    view2131296436 = null;
    view2131297034.setOnClickListener(null);
    view2131297034 = null;

    // The superclass bindings are released last, after this class's own fields and listeners.
    super.unbind();
  }
}
