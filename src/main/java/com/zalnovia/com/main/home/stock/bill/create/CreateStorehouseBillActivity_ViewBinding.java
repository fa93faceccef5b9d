/*
 * Finds the activity's RecyclerView by id and assigns it to mRecyclerView, on top of the bindings
 * the parent class makes. unbind clears that reference again before handing over to the parent.
 */
package com.zalnovia.com.main.home.stock.bill.create;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;

public class CreateStorehouseBillActivity_ViewBinding extends NavigationBackActivity_ViewBinding {
  private CreateStorehouseBillActivity target;

  public CreateStorehouseBillActivity_ViewBinding(CreateStorehouseBillActivity target) {
    // Without an explicit source view, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public CreateStorehouseBillActivity_ViewBinding(CreateStorehouseBillActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no recycler_view of type RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CreateStorehouseBillActivity target = this.target;
    // A second unbind throws rather than clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
