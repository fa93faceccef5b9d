/*
 * Connects NoticeSearchActivity's view fields and its cancel handler to the views in its layout,
 * and clears them again on unbind. The target and the cancel view are kept so that unbind can null
 * the fields and remove the listener. A second unbind throws because target is already null.
 */
package com.zalnovia.com.main.message.notice.search;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovia.com.R;

public class NoticeSearchActivity_ViewBinding implements Unbinder {
  private NoticeSearchActivity target;

  private View btnCancelView;

  @UiThread
  public NoticeSearchActivity_ViewBinding(NoticeSearchActivity target) {
    // Without an explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeSearchActivity_ViewBinding(final NoticeSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the id is missing or the view has another type,
    // naming the field in its message.
    target.mSearchText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchText'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'cancel'");
    btnCancelView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so cancel
    // does not run twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchText = null;
    target.mRecyclerView = null;

    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
