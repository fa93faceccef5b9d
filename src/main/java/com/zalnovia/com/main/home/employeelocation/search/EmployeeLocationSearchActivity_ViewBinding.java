/*
 * Binds the search screen's views and its cancel click by hand. The constructor looks up the two
 * fields and the cancel button in the source view, and unbind clears them and detaches the click
 * listener, after which a second unbind throws.
 */
package com.zalnovia.com.main.home.employeelocation.search;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovia.com.R;

public class EmployeeLocationSearchActivity_ViewBinding implements Unbinder {
  private EmployeeLocationSearchActivity target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View view7f090081;

  public EmployeeLocationSearchActivity_ViewBinding(EmployeeLocationSearchActivity target) {
    // Uses the window's decor view as the root to search for views.
    this(target, target.getWindow().getDecorView());
  }

  public EmployeeLocationSearchActivity_ViewBinding(final EmployeeLocationSearchActivity target,
      View source) {
    this.target = target;

    View view;
    target.mSearchText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchText'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'cancel'");
    view7f090081 = view;
    // The debouncing listener ignores rapid repeat taps, so cancel runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.cancel();
      }
    });
  }

  @Override
  public void unbind() {
    EmployeeLocationSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchText = null;
    target.mRecyclerView = null;

    view7f090081.setOnClickListener(null);
    view7f090081 = null;
  }
}
