/*
 * Binds UpdateTaskTimeActivity's edit text, photo list and time text by id on top of the base
 * binding, and wires the time text and commit button to selectTime and commit through debouncing
 * click listeners. unbind clears the fields and the listeners, then the base bindings.
 */
package com.zalnovia.com.main.home.task.detail.updatetime;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;

public class UpdateTaskTimeActivity_ViewBinding extends NavigationBackActivity_ViewBinding {
  private UpdateTaskTimeActivity target;

  private View timeClickView;
  private View commitClickView;

  public UpdateTaskTimeActivity_ViewBinding(UpdateTaskTimeActivity target) {
    // The window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateTaskTimeActivity_ViewBinding(final UpdateTaskTimeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEditText'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // The time text is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'mTimeText' and method 'selectTime'");
    target.mTimeText = Utils.castView(view, R.id.tv_time, "field 'mTimeText'", TextView.class);
    timeClickView = view;
    // DebouncingOnClickListener ignores taps that come in rapid succession, so a double tap does
    // not open two pickers or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'commit'");
    commitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
  }

  @Override
  public void unbind() {
    UpdateTaskTimeActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditText = null;
    target.mRecyclerView = null;
    target.mTimeText = null;

    // Removing the listeners stops the views from keeping the activity reachable through them.
    timeClickView.setOnClickListener(null);
    timeClickView = null;
    commitClickView.setOnClickListener(null);
    commitClickView = null;

    // The base class's bindings are cleared last.
    super.unbind();
  }
}
