/*
 * Gives typed references to the views of the activity_address_book layout, along with a nested
 * binding for the search bar it includes. inflate builds the tree and hands its root to bind. bind
 * checks seven ids in order and turns the view found under search_bar into a ViewSearchBarBinding
 * before it looks up the last id. The private constructor runs only after all seven lookups
 * succeed. If any lookup fails, bind ends with a NullPointerException that names the missing
 * resource.
 */
package com.zalnovia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovia.com.R;
import com.zalnovia.com.main.person.addressbook.list.view.AddressBookTabBar;

public final class ActivityAddressBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final Button btnCreateDepartment;

  @NonNull
  public final Button btnCreateUser;

  @NonNull
  public final TextView btnMore;

  @NonNull
  public final RecyclerView recyclerItem;

  /**
   * A binding rather than a view: its children are reached through this object, and the included
   * layout's root view itself is not kept as a field here.
   */
  @NonNull
  public final ViewSearchBarBinding searchBar;

  /**
   * Declared as the custom AddressBookTabBar type, so the view under tab_bar must be that class or
   * a subclass; the generic lookup otherwise fails with a ClassCastException at the assignment.
   */
  @NonNull
  public final AddressBookTabBar tabBar;

  private ActivityAddressBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomBar, @NonNull Button btnCreateDepartment,
      @NonNull Button btnCreateUser, @NonNull TextView btnMore,
      @NonNull RecyclerView recyclerItem, @NonNull ViewSearchBarBinding searchBar,
      @NonNull AddressBookTabBar tabBar) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.btnCreateDepartment = btnCreateDepartment;
    this.btnCreateUser = btnCreateUser;
    this.btnMore = btnMore;
    this.recyclerItem = recyclerItem;
    this.searchBar = searchBar;
    this.tabBar = tabBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the parent only provides layout params; attachToParent true requires
    // a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_address_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressBookBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_bar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btn_create_department;
      Button btnCreateDepartment = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateDepartment == null) {
        break missingId;
      }

      id = R.id.btn_create_user;
      Button btnCreateUser = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateUser == null) {
        break missingId;
      }

      id = R.id.btn_more;
      TextView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.recycler_item;
      RecyclerView recyclerItem = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItem == null) {
        break missingId;
      }

      id = R.id.search_bar;
      // Held as a plain View because only the nested binding below needs its contents.
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      // Runs before tab_bar is looked up, so the included layout is bound even when tab_bar later
      // turns out to be absent.
      ViewSearchBarBinding binding_searchBar = ViewSearchBarBinding.bind(searchBar);

      id = R.id.tab_bar;
      AddressBookTabBar tabBar = ViewBindings.findChildViewById(rootView, id);
      if (tabBar == null) {
        break missingId;
      }

      return new ActivityAddressBookBinding((ConstraintLayout) rootView, bottomBar,
          btnCreateDepartment, btnCreateUser, btnMore, recyclerItem, binding_searchBar, tabBar);
    }
    // id holds the id that broke out: if all ids up to recycler_item are found but search_bar is
    // not, the message names search_bar and tab_bar is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
