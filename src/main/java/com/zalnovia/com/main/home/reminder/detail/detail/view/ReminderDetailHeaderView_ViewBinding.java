package com.zalnovia.com.main.home.reminder.detail.detail.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnovia.com.R;

public class ReminderDetailHeaderView_ViewBinding implements Unbinder {
  private ReminderDetailHeaderView target;

  /**
   * For a view bound to itself: the view is both the target and the source searched for ids.
   */
  public ReminderDetailHeaderView_ViewBinding(ReminderDetailHeaderView target) {
    this(target, target);
  }

  public ReminderDetailHeaderView_ViewBinding(ReminderDetailHeaderView target, View source) {
    this.target = target;

    target.mCategoryText = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'mCategoryText'", TextView.class);
    target.mTimeText = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTimeText'", TextView.class);
    target.mStatusText = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mStatusText'", TextView.class);
  }

  @Override
  public void unbind() {
    ReminderDetailHeaderView target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCategoryText = null;
    target.mTimeText = null;
    target.mStatusText = null;
  }
}
