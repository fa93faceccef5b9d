/*
 * Binds R.layout.activity_to_do_tasks. bind needs seven views beneath the root: three Buttons, two
 * Guidelines, a nested ConstraintLayout and a plain View. It checks them in declaration order and
 * gives up at the first one missing, so the NullPointerException names only that id, even if
 * several are absent. inflate builds the layout detached, adds the root to a parent if asked, and
 * passes it to bind; the root itself is cast to ConstraintLayout and kept for getRoot.
 */
package com.zalnovia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovia.com.R;

public final class ActivityToDoTasksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSort;

  @NonNull
  public final Button btnTime;

  @NonNull
  public final Button btnType;

  @NonNull
  public final Guideline guideLine1;

  @NonNull
  public final Guideline guideLine2;

  /**
   * A ConstraintLayout found by id beneath the root, so it is a separate object from the one
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout tabBar;

  /**
   * Typed as plain View, so a view of any class under this id satisfies the lookup.
   */
  @NonNull
  public final View viewMenuBackground;

  private ActivityToDoTasksBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSort,
      @NonNull Button btnTime, @NonNull Button btnType, @NonNull Guideline guideLine1,
      @NonNull Guideline guideLine2, @NonNull ConstraintLayout tabBar,
      @NonNull View viewMenuBackground) {
    this.rootView = rootView;
    this.btnSort = btnSort;
    this.btnTime = btnTime;
    this.btnType = btnType;
    this.guideLine1 = guideLine1;
    this.guideLine2 = guideLine2;
    this.tabBar = tabBar;
    this.viewMenuBackground = viewMenuBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToDoTasksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToDoTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root, which bind needs.
    View root = inflater.inflate(R.layout.activity_to_do_tasks, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToDoTasksBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btn_sort;
      Button btnSort = ViewBindings.findChildViewById(rootView, id);
      if (btnSort == null) {
        break missingId;
      }

      id = R.id.btn_time;
      Button btnTime = ViewBindings.findChildViewById(rootView, id);
      if (btnTime == null) {
        break missingId;
      }

      id = R.id.btn_type;
      Button btnType = ViewBindings.findChildViewById(rootView, id);
      if (btnType == null) {
        break missingId;
      }

      id = R.id.guide_line1;
      // Guidelines are looked up like any other child, so a layout without guide_line1 or
      // guide_line2 fails binding just as a missing button does.
      Guideline guideLine1 = ViewBindings.findChildViewById(rootView, id);
      if (guideLine1 == null) {
        break missingId;
      }

      id = R.id.guide_line2;
      Guideline guideLine2 = ViewBindings.findChildViewById(rootView, id);
      if (guideLine2 == null) {
        break missingId;
      }

      id = R.id.tab_bar;
      // The lookup's generic return type is inferred from this variable, so a view with this id
      // that is not a ConstraintLayout causes a ClassCastException rather than a break.
      ConstraintLayout tabBar = ViewBindings.findChildViewById(rootView, id);
      if (tabBar == null) {
        break missingId;
      }

      id = R.id.view_menu_background;
      View viewMenuBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewMenuBackground == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root cast still throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityToDoTasksBinding((ConstraintLayout) rootView, btnSort, btnTime, btnType,
          guideLine1, guideLine2, tabBar, viewMenuBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
