/*
 * Binds the list activity's recycler view and tab bar from its layout, and clears them again on
 * unbind.
 */
package com.zalnovia.com.main.home.mygoods.list.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;
import com.zalnovia.com.common.widget.icontabbar.IconTabBar;

public class MyGoodsListActivity_ViewBinding extends NavigationBackActivity_ViewBinding {
  private MyGoodsListActivity target;

  public MyGoodsListActivity_ViewBinding(MyGoodsListActivity target) {
    // The window's decor view is used as the root searched for both ids.
    this(target, target.getWindow().getDecorView());
  }

  public MyGoodsListActivity_ViewBinding(MyGoodsListActivity target, View source) {
    super(target, source);

    this.target = target;

    // If a view is missing or has another type, the lookup throws and names the field in its
    // message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTabBar = Utils.findRequiredViewAsType(source, R.id.tab_bar, "field 'mTabBar'", IconTabBar.class);
  }

  @Override
  public void unbind() {
    MyGoodsListActivity target = this.target;
    // A second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTabBar = null;

    super.unbind();
  }
}
