/*
 * Connects AddressBookActivity to its layout. It looks up the three annotated fields by id and
 * wires four clicks to the activity's search, create and menu methods. Each clickable view is kept
 * in a field so unbind can detach its listener. unbind may run only once; it clears everything
 * before handing off to the base class binding.
 */
package com.zalnovia.com.main.person.addressbook.list;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;
import com.zalnovia.com.main.person.addressbook.list.view.AddressBookTabBar;

public class AddressBookActivity_ViewBinding extends NavigationBackActivity_ViewBinding {
  private AddressBookActivity target;

  private View view7f09030a;

  private View view7f090093;

  private View view7f090096;

  private View view7f0900b5;

  public AddressBookActivity_ViewBinding(AddressBookActivity target) {
    // Uses the window's decor view as the root in which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  public AddressBookActivity_ViewBinding(final AddressBookActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mTabBar = Utils.findRequiredViewAsType(source, R.id.tab_bar, "field 'mTabBar'", AddressBookTabBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_item, "field 'mRecyclerView'", RecyclerView.class);
    target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'mBottomBar'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.search_bar, "method 'search'");
    view7f09030a = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has been
    // handled, so a quick double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_create_department, "method 'createDepartment'");
    view7f090093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createDepartment();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_create_user, "method 'createUser'");
    view7f090096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createUser();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more, "method 'showMenu'");
    view7f0900b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMenu();
      }
    });
  }

  @Override
  public void unbind() {
    AddressBookActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call fails at
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabBar = null;
    target.mRecyclerView = null;
    target.mBottomBar = null;

    view7f09030a.setOnClickListener(null);
    view7f09030a = null;
    view7f090093.setOnClickListener(null);
    view7f090093 = null;
    view7f090096.setOnClickListener(null);
    view7f090096 = null;
    view7f0900b5.setOnClickListener(null);
    view7f0900b5 = null;

    // The base class clears its own bindings last, after this level's.
    super.unbind();
  }
}
