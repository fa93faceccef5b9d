/*
 * Connects ReminderSearchActivity's annotated fields and cancel handler to the views in its
 * layout, and unbind reverses that wiring.
 */
package com.zalnovia.com.main.home.reminder.search;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovia.com.R;

public class ReminderSearchActivity_ViewBinding implements Unbinder {
  private ReminderSearchActivity target;

  private View cancelButtonView;

  public ReminderSearchActivity_ViewBinding(ReminderSearchActivity target) {
    // When only the activity is given, views are looked up from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ReminderSearchActivity_ViewBinding(ReminderSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has the wrong type, and the field name appears in
    // the message.
    target.mSearchText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchText'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'cancel'");
    cancelButtonView = view;
    // The debouncing listener drops rapid repeat taps before calling cancel.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
  }

  @Override
  public void unbind() {
    ReminderSearchActivity target = this.target;
    // A second unbind fails immediately instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchText = null;
    target.mRecyclerView = null;

    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
