/*
 * Butter Knife binding for EndTaskReportFormActivity. After the base class binds its own fields,
 * it finds recycler_view in the given source view, which by default is the window's decor view,
 * and assigns it to mRecyclerView. unbind clears that field before calling the base unbind.
 */
package com.zalnovia.com.main.home.reportform.endtask;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.DateBarPickerActivity_ViewBinding;

public class EndTaskReportFormActivity_ViewBinding extends DateBarPickerActivity_ViewBinding {
  private EndTaskReportFormActivity target;

  @UiThread
  public EndTaskReportFormActivity_ViewBinding(EndTaskReportFormActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EndTaskReportFormActivity_ViewBinding(EndTaskReportFormActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EndTaskReportFormActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
