/*
 * Connects the eight @BindView fields of ClientDetailHeaderView to the matching children of a
 * source view, and unbind sets them back to null. The view's constructor reaches this class
 * through ButterKnife.bind, which is why the fields are usable right after that call.
 */
package com.zalnovia.com.main.home.client.detail.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnovia.com.R;

public class ClientDetailHeaderView_ViewBinding implements Unbinder {
  private ClientDetailHeaderView target;

  public ClientDetailHeaderView_ViewBinding(ClientDetailHeaderView target) {
    // Searches the view's own children, since the view is both the target and the source.
    this(target, target);
  }

  public ClientDetailHeaderView_ViewBinding(ClientDetailHeaderView target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class throws at once, with the
    // field name in the message. A mismatched layout therefore fails at bind time rather than as a
    // later null.
    target.mLogoImage = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mLogoImage'", ImageView.class);
    target.mFirstWordText = Utils.findRequiredViewAsType(source, R.id.tv_first_word, "field 'mFirstWordText'", TextView.class);
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameText'", TextView.class);
    target.mPrincipalText = Utils.findRequiredViewAsType(source, R.id.tv_principal, "field 'mPrincipalText'", TextView.class);
    target.mStatusText = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mStatusText'", TextView.class);
    target.mFollowDayText = Utils.findRequiredViewAsType(source, R.id.tv_follow_day, "field 'mFollowDayText'", TextView.class);
    target.mTagText = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTagText'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClientDetailHeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at once instead of nulling the fields a
    // second time.
    this.target = null;

    // Drops the references so the target no longer holds its child views.
    target.mLogoImage = null;
    target.mFirstWordText = null;
    target.mNameText = null;
    target.mPrincipalText = null;
    target.mStatusText = null;
    target.mFollowDayText = null;
    target.mTagText = null;
    target.mRecyclerView = null;
  }
}
