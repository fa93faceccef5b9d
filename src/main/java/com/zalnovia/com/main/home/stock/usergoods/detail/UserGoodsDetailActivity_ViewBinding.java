/*
 * Butter Knife binding for UserGoodsDetailActivity. After the parent binding runs, the constructor
 * finds the recycler view in the given view tree and assigns it to the activity. unbind clears
 * that field and then the parent's.
 */
package com.zalnovia.com.main.home.stock.usergoods.detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;

public class UserGoodsDetailActivity_ViewBinding extends NavigationBackActivity_ViewBinding {
  private UserGoodsDetailActivity target;

  public UserGoodsDetailActivity_ViewBinding(UserGoodsDetailActivity target) {
    // Uses the window's decor view as the root for the view lookup.
    this(target, target.getWindow().getDecorView());
  }

  public UserGoodsDetailActivity_ViewBinding(UserGoodsDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserGoodsDetailActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
