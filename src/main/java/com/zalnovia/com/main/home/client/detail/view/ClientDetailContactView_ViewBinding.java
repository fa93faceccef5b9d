/*
 * Fills the three @BindView fields of ClientDetailContactView from a source view, and unbind
 * clears them again.
 */
package com.zalnovia.com.main.home.client.detail.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnovia.com.R;

public class ClientDetailContactView_ViewBinding implements Unbinder {
  private ClientDetailContactView target;

  public ClientDetailContactView_ViewBinding(ClientDetailContactView target) {
    // Uses the view itself as the root that is searched for its children.
    this(target, target);
  }

  public ClientDetailContactView_ViewBinding(ClientDetailContactView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has a different type, and
    // the message names the field.
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleText'", TextView.class);
    target.mContentText = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContentText'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClientDetailContactView target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mContentText = null;
    target.mRecyclerView = null;
  }
}
