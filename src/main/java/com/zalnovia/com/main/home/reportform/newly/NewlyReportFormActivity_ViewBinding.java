/*
 * Finds the recycler view by id under a given root, or the activity's window decor view, and
 * assigns it to the activity's field; unbind clears it again. The parent binding takes care of the
 * base picker activity's views, with super called first on bind and last on unbind.
 */
package com.zalnovia.com.main.home.reportform.newly;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.DateBarPickerActivity_ViewBinding;

public class NewlyReportFormActivity_ViewBinding extends DateBarPickerActivity_ViewBinding {
  private NewlyReportFormActivity target;

  @UiThread
  public NewlyReportFormActivity_ViewBinding(NewlyReportFormActivity target) {
    // Uses the whole window's decor view as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewlyReportFormActivity_ViewBinding(NewlyReportFormActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if no view with this id exists or it is not a RecyclerView, and the string names the
    // field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewlyReportFormActivity target = this.target;
    // A second unbind throws because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
