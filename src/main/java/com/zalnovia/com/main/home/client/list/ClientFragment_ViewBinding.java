/*
 * Binds and clears ClientFragment's single view field, mRefreshLayout, by finding
 * R.id.refresh_layout in the given root view.
 */
package com.zalnovia.com.main.home.client.list;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.common.widget.loadmore.RefreshLayout;

public class ClientFragment_ViewBinding implements Unbinder {
  private ClientFragment target;

  @UiThread
  public ClientFragment_ViewBinding(ClientFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a RefreshLayout, naming the field in the
    // message.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    ClientFragment target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field lets the fragment drop its view reference after unbinding.
    target.mRefreshLayout = null;
  }
}
