/*
 * Binds the to-do tasks activity's three buttons and its menu background view to the activity's
 * fields through ButterKnife helpers. It also wires each button to an activity method through a
 * debouncing click listener. The parent binding is set up first and torn down last, so unbind
 * clears this class's fields and listeners before delegating to it.
 */
package com.zalnovia.com.main.home.task.todo;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;

public class ToDoTasksActivity_ViewBinding extends NavigationBackActivity_ViewBinding {
  private ToDoTasksActivity target;

  private View timeButtonView;

  private View sortButtonView;

  private View typeButtonView;

  @UiThread
  public ToDoTasksActivity_ViewBinding(ToDoTasksActivity target) {
    // The one-argument form uses the window's decor view as the root from which every id is looked
    // up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToDoTasksActivity_ViewBinding(final ToDoTasksActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.btn_time, "field 'mTimeButton' and method 'showMenu'");
    target.mTimeButton = Utils.castView(view, R.id.btn_time, "field 'mTimeButton'", Button.class);
    // The raw view is kept so unbind can detach its click listener after the activity's field has
    // been nulled.
    timeButtonView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // handled, so a burst of taps calls showMenu once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMenu();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sort, "field 'mSortButton' and method 'showSortMenu'");
    target.mSortButton = Utils.castView(view, R.id.btn_sort, "field 'mSortButton'", Button.class);
    sortButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSortMenu();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_type, "field 'mTypeButton' and method 'switchMap'");
    target.mTypeButton = Utils.castView(view, R.id.btn_type, "field 'mTypeButton'", Button.class);
    typeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchMap();
      }
    });
    target.mMenuBackgroundView = Utils.findRequiredView(source, R.id.view_menu_background, "field 'mMenuBackgroundView'");
  }

  @Override
  public void unbind() {
    ToDoTasksActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimeButton = null;
    target.mSortButton = null;
    target.mTypeButton = null;
    target.mMenuBackgroundView = null;

    timeButtonView.setOnClickListener(null);
    timeButtonView = null;
    sortButtonView.setOnClickListener(null);
    sortButtonView = null;
    typeButtonView.setOnClickListener(null);
    typeButtonView = null;

    // Parent bindings are released after this class's own, the reverse of construction order.
    super.unbind();
  }
}
