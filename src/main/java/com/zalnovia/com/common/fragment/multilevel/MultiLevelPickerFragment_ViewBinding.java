/*
 * Binds MultiLevelPickerFragment to its inflated layout. The constructor looks up the required
 * views, assigns them to the fragment's fields, and routes clicks on the root layout to dismiss.
 * unbind clears these fields and the click listener again, and it may be called only once.
 */
package com.zalnovia.com.common.fragment.multilevel;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.common.widget.ScrollTabBar;

public class MultiLevelPickerFragment_ViewBinding implements Unbinder {
  private MultiLevelPickerFragment target;

  private View rootLayout;

  @UiThread
  public MultiLevelPickerFragment_ViewBinding(final MultiLevelPickerFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name goes into that error message.
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleText'", TextView.class);
    target.mTabBar = Utils.findRequiredViewAsType(source, R.id.tab_bar, "field 'mTabBar'", ScrollTabBar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager2.class);
    View view;
    view = Utils.findRequiredView(source, R.id.root_layout, "method 'dismiss'");
    rootLayout = view;
    // The debouncing listener ignores rapid repeat clicks, so dismiss is not triggered several
    // times by one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.dismiss();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiLevelPickerFragment target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mTabBar = null;
    target.mViewPager = null;

    // Detaching the listener stops the root view from holding a reference to the fragment.
    rootLayout.setOnClickListener(null);
    rootLayout = null;
  }
}
