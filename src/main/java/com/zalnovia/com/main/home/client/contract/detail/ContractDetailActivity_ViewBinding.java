/*
 * Connects ContractDetailActivity's list and loading-overlay fields, and its edit and more
 * handlers, to views found under a root view. The one-argument constructor uses the window's decor
 * view as that root. unbind reverses every assignment and listener, and it can run only once.
 */
package com.zalnovia.com.main.home.client.contract.detail;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;

public class ContractDetailActivity_ViewBinding extends NavigationBackActivity_ViewBinding {
  private ContractDetailActivity target;

  private View btnEditView;
  private View btnMoreView;

  public ContractDetailActivity_ViewBinding(ContractDetailActivity target) {
    // Searches the whole activity window for the views.
    this(target, target.getWindow().getDecorView());
  }

  public ContractDetailActivity_ViewBinding(final ContractDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, and the
    // quoted text names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", ConstraintLayout.class);
    View btnEditView = Utils.findRequiredView(source, R.id.btn_edit, "method 'edit'");
    this.btnEditView = btnEditView;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap opens only one edit screen.
    btnEditView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.edit();
      }
    });
    View btnMoreView = Utils.findRequiredView(source, R.id.btn_more, "method 'more'");
    this.btnMoreView = btnMoreView;
    btnMoreView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.more();
      }
    });
  }

  @Override
  public void unbind() {
    ContractDetailActivity target = this.target;
    // A second unbind fails here, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLoadingView = null;

    // Removing the listeners drops the click handlers' references to the activity before the view
    // references are cleared.
    btnEditView.setOnClickListener(null);
    btnEditView = null;
    btnMoreView.setOnClickListener(null);
    btnMoreView = null;

    super.unbind();
  }
}
