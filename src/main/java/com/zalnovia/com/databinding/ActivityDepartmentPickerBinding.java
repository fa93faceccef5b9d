/*
 * Binds the department picker layout to typed fields: a ConstraintLayout root, a RecyclerView and
 * an AddressBookTabBar. Callers either inflate a new tree or pass an existing root to bind. Both
 * paths end in bind, which looks up each child id in a fixed order and builds the object only when
 * every view is present.
 */
package com.zalnovia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovia.com.R;
import com.zalnovia.com.main.person.addressbook.list.view.AddressBookTabBar;

public final class ActivityDepartmentPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerItem;

  @NonNull
  public final AddressBookTabBar tabBar;

  private ActivityDepartmentPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerItem, @NonNull AddressBookTabBar tabBar) {
    this.rootView = rootView;
    this.recyclerItem = recyclerItem;
    this.tabBar = tabBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDepartmentPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDepartmentPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens only through the explicit addView below, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_department_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDepartmentPickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it holds the first view that was absent.
    missingId: {
      id = R.id.recycler_item;
      RecyclerView recyclerItem = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItem == null) {
        break missingId;
      }

      id = R.id.tab_bar;
      AddressBookTabBar tabBar = ViewBindings.findChildViewById(rootView, id);
      if (tabBar == null) {
        break missingId;
      }

      return new ActivityDepartmentPickerBinding((ConstraintLayout) rootView, recyclerItem,
          tabBar);
    }
    // Example: if recycler_item is found but tab_bar is not, id equals R.id.tab_bar here and the
    // exception message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
