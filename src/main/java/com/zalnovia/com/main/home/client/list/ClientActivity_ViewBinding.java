/*
 * Binds ClientActivity's views and click handlers by resource id and later clears them. The four
 * view fields are assigned, and the back, create and title buttons call the activity's back,
 * createClient and showTopFilter methods.
 */
package com.zalnovia.com.main.home.client.list;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.common.widget.loadmore.RefreshLayout;
import com.zalnovia.com.main.home.client.list.view.ClientFilterView;
import com.zalnovia.com.main.home.client.list.view.ClientTopMenuBar;

public class ClientActivity_ViewBinding implements Unbinder {
  private ClientActivity target;

  private View viewBack;

  private View viewCreate;

  private View viewTitle;

  public ClientActivity_ViewBinding(ClientActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ClientActivity_ViewBinding(final ClientActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if an id is missing from the layout, so a view removed from the
    // layout fails at bind time rather than later.
    target.mMenuBar = Utils.findRequiredViewAsType(source, R.id.menu_bar, "field 'mMenuBar'", ClientTopMenuBar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mFilterView = Utils.findRequiredViewAsType(source, R.id.client_filter_view, "field 'mFilterView'", ClientFilterView.class);
    target.mMenuBackgroundView = Utils.findRequiredView(source, R.id.view_menu_background, "field 'mMenuBackgroundView'");
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    viewBack = view;
    // DebouncingOnClickListener drops repeat clicks that come in quick succession, so a double tap
    // calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_create, "method 'createClient'");
    viewCreate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createClient();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_title, "method 'showTopFilter'");
    viewTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTopFilter();
      }
    });
  }

  @Override
  public void unbind() {
    ClientActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice. The fields and
    // listeners are then nulled, so the views no longer point back to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMenuBar = null;
    target.mRefreshLayout = null;
    target.mFilterView = null;
    target.mMenuBackgroundView = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCreate.setOnClickListener(null);
    viewCreate = null;
    viewTitle.setOnClickListener(null);
    viewTitle = null;
  }
}
