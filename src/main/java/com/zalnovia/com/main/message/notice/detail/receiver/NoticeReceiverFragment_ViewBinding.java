/*
 * Binds the fragment's RecyclerView from the given root view and clears it again on unbind.
 */
package com.zalnovia.com.main.message.notice.detail.receiver;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnovia.com.R;

public class NoticeReceiverFragment_ViewBinding implements Unbinder {
  private NoticeReceiverFragment target;

  @UiThread
  public NoticeReceiverFragment_ViewBinding(NoticeReceiverFragment target, View source) {
    this.target = target;

    // The lookup fails when no RecyclerView with this id exists under source.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NoticeReceiverFragment target = this.target;
    // A second unbind throws, since target is nulled on the first call; after unbind,
    // mRecyclerView is null in the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
