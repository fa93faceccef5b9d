/*
 * Binds StockListSearchActivity's search box and refresh layout from a root view, failing at once
 * if either is missing. It also routes cancel button taps to cancel() through a debouncing
 * listener. unbind clears those fields and the click listener and can succeed only once.
 */
package com.zalnovia.com.main.home.stock.list.search;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.common.widget.loadmore.RefreshLayout;

public class StockListSearchActivity_ViewBinding implements Unbinder {
  private StockListSearchActivity target;

  private View view7f090081;

  public StockListSearchActivity_ViewBinding(StockListSearchActivity activity) {
    // The single-argument form binds against the window's decor view.
    this(activity, activity.getWindow().getDecorView());
  }

  public StockListSearchActivity_ViewBinding(final StockListSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, and names
    // the field in the message.
    target.mSearchText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchText'", EditText.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'cancel'");
    // The view is kept so that unbind can remove its click listener.
    view7f090081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  public void unbind() {
    StockListSearchActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchText = null;
    target.mRefreshLayout = null;

    view7f090081.setOnClickListener(null);
    view7f090081 = null;
  }
}
