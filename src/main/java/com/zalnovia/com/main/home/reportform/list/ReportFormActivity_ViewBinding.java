/*
 * Binds the four report screen views to ReportFormActivity fields and clears them again on unbind.
 * It extends the base activity's binding, so super handles the parent's views.
 */
package com.zalnovia.com.main.home.reportform.list;

import android.view.View;

import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;
import com.zalnovia.com.main.home.reportform.list.view.ReportFormFinishStatView;
import com.zalnovia.com.main.home.reportform.list.view.ReportFormSatisStatView;
import com.zalnovia.com.main.home.reportform.list.view.ReportFormStatView;
import com.zalnovia.com.main.home.reportform.list.view.ReportFormTabBar;

public class ReportFormActivity_ViewBinding extends NavigationBackActivity_ViewBinding {
  private ReportFormActivity target;

  public ReportFormActivity_ViewBinding(ReportFormActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ReportFormActivity_ViewBinding(ReportFormActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails at bind time if the id is absent or the view is not of the given class,
    // and the message names the field.
    target.mTabBar = Utils.findRequiredViewAsType(source, R.id.tab_bar, "field 'mTabBar'", ReportFormTabBar.class);
    target.mStatView = Utils.findRequiredViewAsType(source, R.id.stat_view, "field 'mStatView'", ReportFormStatView.class);
    target.mFinishStatView = Utils.findRequiredViewAsType(source, R.id.finish_stat_view, "field 'mFinishStatView'", ReportFormFinishStatView.class);
    target.mSatisStatView = Utils.findRequiredViewAsType(source, R.id.satis_stat_view, "field 'mSatisStatView'", ReportFormSatisStatView.class);
  }

  @Override
  public void unbind() {
    ReportFormActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabBar = null;
    target.mStatView = null;
    target.mFinishStatView = null;
    target.mSatisStatView = null;

    super.unbind();
  }
}
