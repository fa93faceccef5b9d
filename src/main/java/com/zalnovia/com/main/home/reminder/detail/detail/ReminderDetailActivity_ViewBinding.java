/*
 * Wires ReminderDetailActivity's annotated fields and click handlers to views found under a root
 * view, and undoes this on unbind. The constructor looks up each required view by id and assigns
 * the typed field. For the three buttons it keeps the view and sets a debouncing listener that
 * calls handleReminder, createTask or showMenu. unbind clears the fields and listeners, then calls
 * the parent unbind.
 */
package com.zalnovia.com.main.home.reminder.detail.detail;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;
import com.zalnovia.com.main.home.reminder.detail.detail.view.ReminderDetailHeaderView;

public class ReminderDetailActivity_ViewBinding extends NavigationBackActivity_ViewBinding {
  private ReminderDetailActivity target;

  private View handleButtonView;
  private View createBtnView;
  private View moreBtnView;

  public ReminderDetailActivity_ViewBinding(ReminderDetailActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when binding
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public ReminderDetailActivity_ViewBinding(final ReminderDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or a view of another type makes the lookup throw; the quoted text names the
    // field in that error.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager2.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'mHeaderView'", ReminderDetailHeaderView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", ConstraintLayout.class);

    View view;
    // The handle button is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.btn_handle, "field 'mHandleButton' and method 'handleReminder'");
    target.mHandleButton = Utils.castView(view, R.id.btn_handle, "field 'mHandleButton'", Button.class);
    handleButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleReminder();
      }
    });

    view = Utils.findRequiredView(source, R.id.btn_create, "field 'mCreateBtn' and method 'createTask'");
    target.mCreateBtn = Utils.castView(view, R.id.btn_create, "field 'mCreateBtn'", Button.class);
    createBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createTask();
      }
    });

    // btn_more has no field; its view is kept only so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.btn_more, "method 'showMenu'");
    moreBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMenu();
      }
    });
  }

  @Override
  public void unbind() {
    ReminderDetailActivity target = this.target;
    // A second unbind throws, because target is set to null just below.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
    target.mHeaderView = null;
    target.mLoadingView = null;
    target.mHandleButton = null;
    target.mCreateBtn = null;

    // Removing the listeners stops the views from holding a reference to the activity through
    // them.
    handleButtonView.setOnClickListener(null);
    handleButtonView = null;
    createBtnView.setOnClickListener(null);
    createBtnView = null;
    moreBtnView.setOnClickListener(null);
    moreBtnView = null;

    super.unbind();
  }
}
