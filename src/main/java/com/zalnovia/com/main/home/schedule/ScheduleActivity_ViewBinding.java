/*
 * Binds ScheduleActivity's list and ten day-tile text views by id, on top of the bindings
 * NavigationBackActivity_ViewBinding sets, and clears them again in unbind. Lookup and type
 * checking go through ButterKnife's Utils.findRequiredViewAsType, whose description string names
 * the field in its error if a view is missing or of another type.
 */
package com.zalnovia.com.main.home.schedule;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;

public class ScheduleActivity_ViewBinding extends NavigationBackActivity_ViewBinding {
  private ScheduleActivity target;

  @UiThread
  public ScheduleActivity_ViewBinding(ScheduleActivity target) {
    // With only the activity given, the window's decor view becomes the search root, so any view
    // in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScheduleActivity_ViewBinding(ScheduleActivity target, View source) {
    // The parent binds its own fields first; unbind reverses the order by clearing these fields
    // before calling super.unbind().
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_task, "field 'mRecyclerView'", RecyclerView.class);
    target.mFirstDayTitle = Utils.findRequiredViewAsType(source, R.id.tv_first_title, "field 'mFirstDayTitle'", TextView.class);
    target.mFirstdDayValue = Utils.findRequiredViewAsType(source, R.id.tv_first_value, "field 'mFirstdDayValue'", TextView.class);
    target.mSecondDayTitle = Utils.findRequiredViewAsType(source, R.id.tv_second_title, "field 'mSecondDayTitle'", TextView.class);
    target.mSecondDayValue = Utils.findRequiredViewAsType(source, R.id.tv_second_value, "field 'mSecondDayValue'", TextView.class);
    target.mThirdDayTitle = Utils.findRequiredViewAsType(source, R.id.tv_third_title, "field 'mThirdDayTitle'", TextView.class);
    target.mThirdDayValue = Utils.findRequiredViewAsType(source, R.id.tv_third_value, "field 'mThirdDayValue'", TextView.class);
    target.mFourthDayTitle = Utils.findRequiredViewAsType(source, R.id.tv_fourth_title, "field 'mFourthDayTitle'", TextView.class);
    target.mFourthDayValue = Utils.findRequiredViewAsType(source, R.id.tv_fourth_value, "field 'mFourthDayValue'", TextView.class);
    target.mFifthDayTitle = Utils.findRequiredViewAsType(source, R.id.tv_fifth_title, "field 'mFifthDayTitle'", TextView.class);
    target.mFifthDayValue = Utils.findRequiredViewAsType(source, R.id.tv_fifth_value, "field 'mFifthDayValue'", TextView.class);
  }

  @Override
  public void unbind() {
    ScheduleActivity target = this.target;
    // target doubles as the bound flag: it is nulled before the fields are cleared, so a second
    // unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mFirstDayTitle = null;
    target.mFirstdDayValue = null;
    target.mSecondDayTitle = null;
    target.mSecondDayValue = null;
    target.mThirdDayTitle = null;
    target.mThirdDayValue = null;
    target.mFourthDayTitle = null;
    target.mFourthDayValue = null;
    target.mFifthDayTitle = null;
    target.mFifthDayValue = null;

    super.unbind();
  }
}
