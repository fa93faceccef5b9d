/*
 * Connects EvaluateTaskActivity's recycler view field to the view with id recycler_view, after the
 * base binding has run, and clears that field again on unbind. The one-argument constructor
 * searches the activity's window decor view. unbind may run only once; a second call throws
 * because the target reference is already cleared.
 */
package com.zalnovia.com.main.home.evaluate.edit;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;

public class EvaluateTaskActivity_ViewBinding extends NavigationBackActivity_ViewBinding {
  private EvaluateTaskActivity target;

  public EvaluateTaskActivity_ViewBinding(EvaluateTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaluateTaskActivity_ViewBinding(EvaluateTaskActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EvaluateTaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
