package com.zalnovia.com.main.home.reminder.edit.edit;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;

/**
 * Binds the edit screen's RecyclerView into EditReminderActivity on top of the base navigation
 * bindings.
 */
public class EditReminderActivity_ViewBinding extends NavigationBackActivity_ViewBinding {
  private EditReminderActivity target;

  public EditReminderActivity_ViewBinding(EditReminderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditReminderActivity_ViewBinding(EditReminderActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EditReminderActivity target = this.target;
    // target is nulled on the first unbind, so calling unbind a second time throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
