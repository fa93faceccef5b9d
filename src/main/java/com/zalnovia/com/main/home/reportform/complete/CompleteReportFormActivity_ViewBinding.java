/*
 * Binding class in the ButterKnife generated style. It fills the activity's recycler view field
 * after the parent binding has done its own work, and clears that field on unbind.
 */
package com.zalnovia.com.main.home.reportform.complete;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.DateBarPickerActivity_ViewBinding;

public class CompleteReportFormActivity_ViewBinding extends DateBarPickerActivity_ViewBinding {
  private CompleteReportFormActivity target;

  public CompleteReportFormActivity_ViewBinding(CompleteReportFormActivity target) {
    // Uses the window's decor view as the root when searching for the bound view.
    this(target, target.getWindow().getDecorView());
  }

  public CompleteReportFormActivity_ViewBinding(CompleteReportFormActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CompleteReportFormActivity target = this.target;
    // A second unbind finds target null and throws, so bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // The parent releases its own bindings after this class has cleared its field.
    super.unbind();
  }
}
