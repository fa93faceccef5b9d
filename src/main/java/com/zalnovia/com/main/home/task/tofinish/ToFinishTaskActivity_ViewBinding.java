/*
 * Looks up the activity's number text and recycler view by id inside a source view and assigns
 * them to its fields, then sets them back to null on unbind after clearing the parent's bindings.
 */
package com.zalnovia.com.main.home.task.tofinish;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;

public class ToFinishTaskActivity_ViewBinding extends NavigationBackActivity_ViewBinding {
  private ToFinishTaskActivity target;

  @UiThread
  public ToFinishTaskActivity_ViewBinding(ToFinishTaskActivity target) {
    // Without an explicit source view, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToFinishTaskActivity_ViewBinding(ToFinishTaskActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mNumberText = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mNumberText'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ToFinishTaskActivity target = this.target;
    // A second unbind call fails here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNumberText = null;
    target.mRecyclerView = null;

    super.unbind();
  }
}
