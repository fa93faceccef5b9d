/*
 * Binds GoodsSearchActivity's search field and recycler view by id and routes clicks on the cancel
 * button to its cancel method through a debouncing listener. unbind undoes all of this and may be
 * called only once.
 */
package com.zalnovia.com.main.home.goods.search;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovia.com.R;

public class GoodsSearchActivity_ViewBinding implements Unbinder {
  private GoodsSearchActivity target;

  private View cancelView;

  public GoodsSearchActivity_ViewBinding(GoodsSearchActivity target) {
    // Searches the whole window's decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsSearchActivity_ViewBinding(final GoodsSearchActivity target, View source) {
    this.target = target;

    target.mSearchText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchText'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);

    cancelView = Utils.findRequiredView(source, R.id.btn_cancel, "method 'cancel'");
    cancelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  public void unbind() {
    GoodsSearchActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchText = null;
    target.mRecyclerView = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
