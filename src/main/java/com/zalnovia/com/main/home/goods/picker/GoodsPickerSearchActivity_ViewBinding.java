/*
 * Connects GoodsPickerSearchActivity to its layout. The constructor finds the search box and the
 * refresh layout by id and stores them in the activity's fields. It also wires the complete button
 * to complete() through a debouncing click listener. unbind undoes this by clearing the fields and
 * the button's listener, and a second call throws because target is nulled by the first.
 */
package com.zalnovia.com.main.home.goods.picker;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.common.widget.loadmore.RefreshLayout;

public class GoodsPickerSearchActivity_ViewBinding implements Unbinder {
  private GoodsPickerSearchActivity target;

  private View view7f090088;

  public GoodsPickerSearchActivity_ViewBinding(GoodsPickerSearchActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsPickerSearchActivity_ViewBinding(final GoodsPickerSearchActivity target,
      View source) {
    this.target = target;

    View view;
    target.mSearchText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchText'", EditText.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_complete, "method 'complete'");
    view7f090088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.complete();
      }
    });
  }

  @Override
  public void unbind() {
    GoodsPickerSearchActivity target = this.target;
    // target is nulled below, so this check makes a repeated unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchText = null;
    target.mRefreshLayout = null;

    view7f090088.setOnClickListener(null);
    view7f090088 = null;
  }
}
