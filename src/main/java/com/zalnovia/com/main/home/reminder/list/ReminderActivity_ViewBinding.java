package com.zalnovia.com.main.home.reminder.list;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;
import com.zalnovia.com.common.widget.ScrollTabBar;

/**
 * Binds the list screen's views and its three click handlers into ReminderActivity.
 */
public class ReminderActivity_ViewBinding extends NavigationBackActivity_ViewBinding {
  private ReminderActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View createView;

  private View searchView;

  private View menuView;

  @UiThread
  public ReminderActivity_ViewBinding(ReminderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReminderActivity_ViewBinding(final ReminderActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager2.class);
    target.mTabBar = Utils.findRequiredViewAsType(source, R.id.tab_bar, "field 'mTabBar'", ScrollTabBar.class);
    target.mMenuBackgroundView = Utils.findRequiredView(source, R.id.view_menu_background, "field 'mMenuBackgroundView'");
    // The description appears in the exception Butter Knife throws if the view is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.img_btn_right, "method 'createReminder'");
    createView = view;
    // The debouncing listener ignores further clicks until the next frame, so a quick double tap
    // opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createReminder();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_bar, "method 'search'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_menu, "method 'showMenu'");
    menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMenu();
      }
    });
  }

  @Override
  public void unbind() {
    ReminderActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabBar = null;
    target.mMenuBackgroundView = null;

    // With the listeners removed, these views no longer call into the unbound activity.
    createView.setOnClickListener(null);
    createView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    menuView.setOnClickListener(null);
    menuView = null;

    super.unbind();
  }
}
