/*
 * Wires ShareTemplateActivity's two view fields and its menu click handler to views from the
 * layout, and clears them again on unbind, on top of the base navigation bindings.
 */
package com.zalnovia.com.main.person.sharetemplate;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;

public class ShareTemplateActivity_ViewBinding extends NavigationBackActivity_ViewBinding {
  private ShareTemplateActivity target;

  private View imgBtnRightView;

  public ShareTemplateActivity_ViewBinding(ShareTemplateActivity target) {
    // Uses the window's decor view as the lookup root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ShareTemplateActivity_ViewBinding(final ShareTemplateActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mPageText = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'mPageText'", TextView.class);
    // Clicks on the right toolbar button reach showMenu through a debouncing listener. The view is
    // kept so unbind can detach that listener.
    view = Utils.findRequiredView(source, R.id.img_btn_right, "method 'showMenu'");
    imgBtnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showMenu();
      }
    });
  }

  @Override
  public void unbind() {
    ShareTemplateActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mPageText = null;

    imgBtnRightView.setOnClickListener(null);
    imgBtnRightView = null;

    // The base bindings are released last, after this class's own fields.
    super.unbind();
  }
}
