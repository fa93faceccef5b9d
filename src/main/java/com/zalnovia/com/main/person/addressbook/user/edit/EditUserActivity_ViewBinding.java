/*
 * ButterKnife binding for EditUserActivity. The constructors run the parent binding, then look up
 * the recycler_view view in the given source and assign it to mRecyclerView. The source defaults
 * to the window's decor view. unbind clears that field and then lets the parent clear its own.
 */
package com.zalnovia.com.main.person.addressbook.user.edit;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;

public class EditUserActivity_ViewBinding extends NavigationBackActivity_ViewBinding {
  private EditUserActivity target;

  public EditUserActivity_ViewBinding(EditUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditUserActivity_ViewBinding(EditUserActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EditUserActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
