/*
 * Looks up ShareTaskView's five text views by id in a source view and assigns them to its fields;
 * unbind sets those fields back to null.
 */
package com.zalnovia.com.main.home.task.detail.share;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnovia.com.R;

public class ShareTaskView_ViewBinding implements Unbinder {
  private ShareTaskView target;

  public ShareTaskView_ViewBinding(ShareTaskView target) {
    // With one argument, the view itself is the root searched for the ids.
    this(target, target);
  }

  public ShareTaskView_ViewBinding(ShareTaskView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or has another type; the quoted field
    // name is used in that error.
    target.mTypeText = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTypeText'", TextView.class);
    target.mClientText = Utils.findRequiredViewAsType(source, R.id.tv_client, "field 'mClientText'", TextView.class);
    target.mTimeText = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTimeText'", TextView.class);
    target.mAddrText = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'mAddrText'", TextView.class);
    target.mDetailText = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'mDetailText'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareTaskView target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTypeText = null;
    target.mClientText = null;
    target.mTimeText = null;
    target.mAddrText = null;
    target.mDetailText = null;
  }
}
