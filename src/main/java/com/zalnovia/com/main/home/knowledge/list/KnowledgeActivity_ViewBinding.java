/*
 * Wires KnowledgeActivity to its layout: the constructor looks up three required views into the
 * activity's fields and attaches debounced click listeners that call createKnowledge, search and
 * showMenu. It keeps each clicked view so that unbind can detach its listener. unbind clears the
 * fields and listeners and may be called only once.
 */
package com.zalnovia.com.main.home.knowledge.list;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;
import com.zalnovia.com.common.widget.ScrollTabBar;

public class KnowledgeActivity_ViewBinding extends NavigationBackActivity_ViewBinding {
  private KnowledgeActivity target;

  private View view7f0901ab;

  private View view7f09030a;

  private View view7f0900b4;

  @UiThread
  public KnowledgeActivity_ViewBinding(KnowledgeActivity target) {
    // The one-argument form binds against the whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KnowledgeActivity_ViewBinding(final KnowledgeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup fails with the quoted field or method name if its id is absent, so every listed
    // view must exist in the layout.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager2.class);
    target.mTabBar = Utils.findRequiredViewAsType(source, R.id.tab_bar, "field 'mTabBar'", ScrollTabBar.class);
    target.mMenuBackgroundView = Utils.findRequiredView(source, R.id.view_menu_background, "field 'mMenuBackgroundView'");
    view = Utils.findRequiredView(source, R.id.img_btn_right, "method 'createKnowledge'");
    view7f0901ab = view;
    // DebouncingOnClickListener drops clicks that follow in quick succession, so a fast double tap
    // does not run the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createKnowledge();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_bar, "method 'search'");
    view7f09030a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_menu, "method 'showMenu'");
    view7f0900b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMenu();
      }
    });
  }

  @Override
  public void unbind() {
    KnowledgeActivity target = this.target;
    // A second unbind fails here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabBar = null;
    target.mMenuBackgroundView = null;

    view7f0901ab.setOnClickListener(null);
    view7f0901ab = null;
    view7f09030a.setOnClickListener(null);
    view7f09030a = null;
    view7f0900b4.setOnClickListener(null);
    view7f0900b4 = null;

    // The superclass releases its own bindings last.
    super.unbind();
  }
}
