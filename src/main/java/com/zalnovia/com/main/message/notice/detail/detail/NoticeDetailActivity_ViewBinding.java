/*
 * Binds NoticeDetailActivity's recycler view and right toolbar button, wires the button to
 * showMenu through a listener that ignores rapid repeat clicks, and undoes both in unbind.
 */
package com.zalnovia.com.main.message.notice.detail.detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;

public class NoticeDetailActivity_ViewBinding extends NavigationBackActivity_ViewBinding {
  private NoticeDetailActivity target;

  private View imgBtnRightView;

  public NoticeDetailActivity_ViewBinding(NoticeDetailActivity target) {
    // Without an explicit source view, the window's decor view is searched for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  public NoticeDetailActivity_ViewBinding(final NoticeDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);

    imgBtnRightView = Utils.findRequiredView(source, R.id.img_btn_right, "method 'showMenu'");
    imgBtnRightView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMenu();
      }
    });
  }

  @Override
  public void unbind() {
    NoticeDetailActivity target = this.target;
    // target is cleared first, so a second unbind call throws instead of clearing the bindings
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // The click listener is removed so the button no longer calls back into the activity.
    imgBtnRightView.setOnClickListener(null);
    imgBtnRightView = null;

    super.unbind();
  }
}
