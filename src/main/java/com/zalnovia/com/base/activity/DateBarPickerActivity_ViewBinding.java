/*
 * Connects DateBarPickerActivity to its layout. The constructor finds the title, the preset panel
 * and eight buttons in the source view, and stores the two field views on the target. It attaches
 * debounced click listeners that call the matching tap methods. Each clicked view is also kept
 * here so unbind can detach its listener. unbind then releases the target and chains to the parent
 * binding, which clears the fields of NavigationBackActivity.
 */
package com.zalnovia.com.base.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovia.com.R;

public class DateBarPickerActivity_ViewBinding extends NavigationBackActivity_ViewBinding {
  private DateBarPickerActivity target;

  private View tvDateView;

  private View dateBarTypeView;

  private View previousButton;

  private View nextButton;

  private View todayButton;

  private View yesterdayButton;

  private View theWeekButton;

  private View lastWeekButton;

  private View theMonthButton;

  private View lastMonthButton;

  @UiThread
  public DateBarPickerActivity_ViewBinding(DateBarPickerActivity target) {
    // The window's decor view is the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DateBarPickerActivity_ViewBinding(final DateBarPickerActivity target, View source) {
    // The parent binding runs first, so inherited views are bound before these.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent, so the layout must
    // contain every id looked up below.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'mDateTextView' and method 'tapDate'");
    target.mDateTextView = Utils.castView(view, R.id.tv_date, "field 'mDateTextView'", TextView.class);
    tvDateView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a rapid double
    // tap fires the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tapDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.date_bar_type_view, "field 'mDateTypeView' and method 'tapTypeView'");
    target.mDateTypeView = view;
    dateBarTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tapTypeView();
      }
    });
    // The step and preset buttons have no field on the target. They are kept here only so unbind
    // can remove their listeners.
    view = Utils.findRequiredView(source, R.id.btn_previous, "method 'tapPreviousBtn'");
    previousButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tapPreviousBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'tapNextBtn'");
    nextButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tapNextBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_today, "method 'tapTodayBtn'");
    todayButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tapTodayBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_yesterday, "method 'tapYesterdayBtn'");
    yesterdayButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tapYesterdayBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_the_week, "method 'tapTheWeekBtn'");
    theWeekButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tapTheWeekBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_last_week, "method 'tapLastWeekBtn'");
    lastWeekButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tapLastWeekBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_the_month, "method 'tapTheMonthBtn'");
    theMonthButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tapTheMonthBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_last_month, "method 'tapLastMonthBtn'");
    lastMonthButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tapLastMonthBtn();
      }
    });
  }

  @Override
  public void unbind() {
    DateBarPickerActivity target = this.target;
    // target is nulled on the first call, so a second unbind fails fast instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's fields and every listener drops this binding's references to the
    // activity's views.
    target.mDateTextView = null;
    target.mDateTypeView = null;

    this.tvDateView.setOnClickListener(null);
    this.tvDateView = null;
    this.dateBarTypeView.setOnClickListener(null);
    this.dateBarTypeView = null;
    this.previousButton.setOnClickListener(null);
    this.previousButton = null;
    this.nextButton.setOnClickListener(null);
    this.nextButton = null;
    this.todayButton.setOnClickListener(null);
    this.todayButton = null;
    this.yesterdayButton.setOnClickListener(null);
    this.yesterdayButton = null;
    this.theWeekButton.setOnClickListener(null);
    this.theWeekButton = null;
    this.lastWeekButton.setOnClickListener(null);
    this.lastWeekButton = null;
    this.theMonthButton.setOnClickListener(null);
    this.theMonthButton = null;
    this.lastMonthButton.setOnClickListener(null);
    this.lastMonthButton = null;

    // The parent's references are cleared last, after this class's own.
    super.unbind();
  }
}
