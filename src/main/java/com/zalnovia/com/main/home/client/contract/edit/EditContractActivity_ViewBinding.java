package com.zalnovia.com.main.home.client.contract.edit;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;

/**
 * Binds the activity's RecyclerView from a root view and clears it again on unbind, on top of the
 * bindings of the base navigation activity.
 */
public class EditContractActivity_ViewBinding extends NavigationBackActivity_ViewBinding {
  private EditContractActivity target;

  @UiThread
  public EditContractActivity_ViewBinding(EditContractActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditContractActivity_ViewBinding(EditContractActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails with an exception naming mRecyclerView if the view is missing or not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EditContractActivity target = this.target;
    // A second unbind call throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
