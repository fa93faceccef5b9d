/*
 * ButterKnife-style binding that runs the base class binding and then finds the RecyclerView by id
 * and assigns it to the activity's field. Unbinding clears that field and the target reference; a
 * second unbind throws.
 */
package com.zalnovia.com.main.person.role.edit.manager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;

public class EditManagerRoleActivity_ViewBinding extends NavigationBackActivity_ViewBinding {
  private EditManagerRoleActivity target;

  public EditManagerRoleActivity_ViewBinding(EditManagerRoleActivity target) {
    // The window's decor view serves as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public EditManagerRoleActivity_ViewBinding(EditManagerRoleActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EditManagerRoleActivity target = this.target;
    // The target is nulled on the first unbind, so a repeated call is rejected here rather than
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
