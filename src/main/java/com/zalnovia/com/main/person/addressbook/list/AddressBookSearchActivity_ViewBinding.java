/*
 * Connects an AddressBookSearchActivity to its views: the constructor finds the search field and
 * the list by id, stores them in the activity's fields, and makes the cancel button call the
 * activity's cancel(). unbind() undoes all of this and may be called only once.
 */
package com.zalnovia.com.main.person.addressbook.list;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovia.com.R;

public class AddressBookSearchActivity_ViewBinding implements Unbinder {
  private AddressBookSearchActivity target;

  private View view7f090081;

  @UiThread
  public AddressBookSearchActivity_ViewBinding(AddressBookSearchActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressBookSearchActivity_ViewBinding(final AddressBookSearchActivity target, View source) {
    this.target = target;

    View view;
    target.mSearchText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchText'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'cancel'");
    // Kept so that unbind() can detach the click listener from this same button.
    view7f090081 = view;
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
    AddressBookSearchActivity target = this.target;
    // Clearing target just below makes a second unbind() call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchText = null;
    target.mRecyclerView = null;

    view7f090081.setOnClickListener(null);
    view7f090081 = null;
  }
}
