/*
 * Connects StorehouseBillDetailActivity's annotated fields and click methods to its layout views,
 * and undoes that on unbind. The one-argument constructor searches the window's decor view. Each
 * button's listener is debounced and calls handleBill or cancelBill.
 */
package com.zalnovia.com.main.home.stock.bill.detail;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;

public class StorehouseBillDetailActivity_ViewBinding extends NavigationBackActivity_ViewBinding {
  private StorehouseBillDetailActivity target;

  /**
   * Held only so that unbind can detach the click listener.
   */
  private View handleView;

  private View cancelView;

  public StorehouseBillDetailActivity_ViewBinding(StorehouseBillDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StorehouseBillDetailActivity_ViewBinding(final StorehouseBillDetailActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // A missing view fails with the given description, so the layout must contain all three ids.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_handle, "field 'mHandleButton' and method 'handleBill'");
    target.mHandleButton = Utils.castView(view, R.id.btn_handle, "field 'mHandleButton'", Button.class);
    handleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleBill();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mCancelButton' and method 'cancelBill'");
    target.mCancelButton = Utils.castView(view, R.id.btn_cancel, "field 'mCancelButton'", Button.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cancelBill();
      }
    });
  }

  @Override
  public void unbind() {
    StorehouseBillDetailActivity target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mHandleButton = null;
    target.mCancelButton = null;

    // Listeners are removed so the views no longer hold the activity through them.
    handleView.setOnClickListener(null);
    handleView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;

    super.unbind();
  }
}
