/*
 * Connects BindRepairCodeActivity to its layout: it fills mEditText and attaches click listeners
 * that call scan and commit, then detaches them on unbind. The one-argument constructor searches
 * the window's decor view. The two button views are kept in fields only so that unbind can clear
 * their listeners. A second unbind throws because target is already null.
 */
package com.zalnovia.com.main.home.device.bindrepaircode;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;

public class BindRepairCodeActivity_ViewBinding extends NavigationBackActivity_ViewBinding {
  private BindRepairCodeActivity target;

  private View view7f0900cf;

  private View view7f090087;

  public BindRepairCodeActivity_ViewBinding(BindRepairCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindRepairCodeActivity_ViewBinding(final BindRepairCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEditText'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_scan, "method 'scan'");
    view7f0900cf = view;
    // DebouncingOnClickListener drops taps that follow too closely, so a quick double tap starts
    // one scan.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scan();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'commit'");
    view7f090087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
  }

  @Override
  public void unbind() {
    BindRepairCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditText = null;

    view7f0900cf.setOnClickListener(null);
    view7f0900cf = null;
    view7f090087.setOnClickListener(null);
    view7f090087 = null;

    // The parent's bindings are cleared last, after this class's own.
    super.unbind();
  }
}
