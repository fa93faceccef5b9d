/*
 * Binds NoticeReceiverActivity's pager and tab bar by id after the parent binding runs, and clears
 * them on unbind.
 */
package com.zalnovia.com.main.message.notice.detail.receiver;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;
import com.zalnovia.com.common.widget.ScrollTabBar;

public class NoticeReceiverActivity_ViewBinding extends NavigationBackActivity_ViewBinding {
  private NoticeReceiverActivity target;

  @UiThread
  public NoticeReceiverActivity_ViewBinding(NoticeReceiverActivity target) {
    // Without a source view, the window's decor view is the root searched for both ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeReceiverActivity_ViewBinding(NoticeReceiverActivity target, View source) {
    super(target, source);

    this.target = target;

    // The lookup fails if the view is missing or is of another type.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager2.class);
    target.mTabBar = Utils.findRequiredViewAsType(source, R.id.tab_bar, "field 'mTabBar'", ScrollTabBar.class);
  }

  @Override
  public void unbind() {
    NoticeReceiverActivity target = this.target;
    // A second unbind throws. This class clears its own fields before the parent clears its own.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabBar = null;

    super.unbind();
  }
}
