/*
 * Generated ButterKnife binding that looks up the recycler view for EditTakerRoleActivity on bind
 * and clears it on unbind, chaining to the base activity's binding.
 */
package com.zalnovia.com.main.person.role.edit.taker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;

public class EditTakerRoleActivity_ViewBinding extends NavigationBackActivity_ViewBinding {
  private EditTakerRoleActivity target;

  public EditTakerRoleActivity_ViewBinding(EditTakerRoleActivity target) {
    // Binds against the window's decor view, so the lookup covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public EditTakerRoleActivity_ViewBinding(EditTakerRoleActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails with an exception naming the field if the layout has no recycler_view.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EditTakerRoleActivity target = this.target;
    // A second unbind is an error, since target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
