/*
 * Fills the activity's pager and tab bar fields from its view hierarchy after the base class
 * binding, and clears them again on unbind.
 */
package com.zalnovia.com.main.home.evaluate.list;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.DateBarPickerActivity_ViewBinding;
import com.zalnovia.com.common.widget.icontabbar.IconTabBar;

public class EvaluateTasksActivity_ViewBinding extends DateBarPickerActivity_ViewBinding {
  private EvaluateTasksActivity target;

  @UiThread
  public EvaluateTasksActivity_ViewBinding(EvaluateTasksActivity target) {
    // With no explicit view, lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateTasksActivity_ViewBinding(EvaluateTasksActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is missing or its view is not of the given type.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager2.class);
    target.mTabBar = Utils.findRequiredViewAsType(source, R.id.tab_bar, "field 'mTabBar'", IconTabBar.class);
  }

  @Override
  public void unbind() {
    EvaluateTasksActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabBar = null;

    // The base class fields are cleared after this class's own fields.
    super.unbind();
  }
}
