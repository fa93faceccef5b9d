/*
 * Butter Knife binding for PercentageActivity. It fills the activity's refresh layout and two text
 * fields from the view tree, and clears them on unbind. The parent binding handles the date bar's
 * own views first.
 */
package com.zalnovia.com.main.person.percentage;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.DateBarPickerActivity_ViewBinding;
import com.zalnovia.com.common.widget.loadmore.RefreshLayout;

public class PercentageActivity_ViewBinding extends DateBarPickerActivity_ViewBinding {
  private PercentageActivity target;

  public PercentageActivity_ViewBinding(PercentageActivity target) {
    // Without an explicit root, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PercentageActivity_ViewBinding(PercentageActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required: Butter Knife throws if the id is missing or the view is of another
    // type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mNumberTextView = Utils.findRequiredViewAsType(source, R.id.tv_task_number, "field 'mNumberTextView'", TextView.class);
    target.mMoneyTextView = Utils.findRequiredViewAsType(source, R.id.tv_percentage_money, "field 'mMoneyTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    PercentageActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared before the parent's unbind runs.
    target.mRefreshLayout = null;
    target.mNumberTextView = null;
    target.mMoneyTextView = null;

    super.unbind();
  }
}
