package com.zalnovia.com.main.home.reportform.charge;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.DateBarPickerActivity_ViewBinding;

/**
 * Binds recycler_view onto the activity; the superclass binds the date bar views.
 */
public class ChargeReportFormActivity_ViewBinding extends DateBarPickerActivity_ViewBinding {
  private ChargeReportFormActivity target;

  @UiThread
  public ChargeReportFormActivity_ViewBinding(ChargeReportFormActivity target) {
    // Without a source view, the views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeReportFormActivity_ViewBinding(ChargeReportFormActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChargeReportFormActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // The own field is cleared before the superclass clears the date bar bindings.
    super.unbind();
  }
}
