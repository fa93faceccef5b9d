/*
 * Binds the activity's list and delete button to their views and releases them again on unbind, on
 * top of the parent class's bindings.
 */
package com.zalnovia.com.main.home.client.contact.edit;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;

public class EditContactActivity_ViewBinding extends NavigationBackActivity_ViewBinding {

  private EditContactActivity target;

  private View btnRight;

  @UiThread
  public EditContactActivity_ViewBinding(EditContactActivity target) {
    // Without an explicit source view, the lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditContactActivity_ViewBinding(final EditContactActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);

    View view;
    view = Utils.findRequiredView(source, R.id.btn_right, "method 'delete'");
    btnRight = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap calls delete once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });
  }

  @Override
  public void unbind() {
    EditContactActivity target = this.target;
    // A second unbind fails fast, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // Removing the listener stops the button from keeping a reference to the activity.
    btnRight.setOnClickListener(null);
    btnRight = null;

    super.unbind();
  }
}
