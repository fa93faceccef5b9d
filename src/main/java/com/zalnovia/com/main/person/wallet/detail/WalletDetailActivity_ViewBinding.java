/*
 * Finds the refresh_layout view, assigns it to the activity's mRefreshLayout field and clears it
 * again on unbind, chaining to the base binding for the inherited views.
 */
package com.zalnovia.com.main.person.wallet.detail;

import android.view.View;

import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;
import com.zalnovia.com.common.widget.loadmore.RefreshLayout;

public class WalletDetailActivity_ViewBinding extends NavigationBackActivity_ViewBinding {
  private WalletDetailActivity target;

  public WalletDetailActivity_ViewBinding(WalletDetailActivity target) {
    // With no explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public WalletDetailActivity_ViewBinding(WalletDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    WalletDetailActivity target = this.target;
    // Because target is nulled on the first unbind, a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;

    super.unbind();
  }
}
