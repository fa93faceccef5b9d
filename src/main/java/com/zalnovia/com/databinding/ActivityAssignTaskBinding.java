/*
 * Gives typed references to the views of the activity_assign_task layout, including two
 * RecyclerViews and a nested search bar binding. inflate builds the tree and passes its root to
 * bind. bind finds five required ids in order, wraps the view under search_bar in its own binding,
 * and then calls the private constructor. If any id is absent, bind throws a NullPointerException
 * naming the first one missing.
 */
package com.zalnovia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovia.com.R;

public final class ActivityAssignTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final RecyclerView rvSelectedUser;

  @NonNull
  public final RecyclerView rvUser;

  @NonNull
  public final ViewSearchBarBinding searchBar;

  private ActivityAssignTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomBar, @NonNull Button btnConfirm,
      @NonNull RecyclerView rvSelectedUser, @NonNull RecyclerView rvUser,
      @NonNull ViewSearchBarBinding searchBar) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.btnConfirm = btnConfirm;
    this.rvSelectedUser = rvSelectedUser;
    this.rvUser = rvUser;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssignTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssignTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation so the parent only supplies layout params; with
    // attachToParent true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_assign_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssignTaskBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_bar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.rv_selected_user;
      RecyclerView rvSelectedUser = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedUser == null) {
        break missingId;
      }

      id = R.id.rv_user;
      RecyclerView rvUser = ViewBindings.findChildViewById(rootView, id);
      if (rvUser == null) {
        break missingId;
      }

      id = R.id.search_bar;
      // search_bar is the last lookup, so once it is found no further id can fail and the nested
      // binding is built right before construction.
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      ViewSearchBarBinding binding_searchBar = ViewSearchBarBinding.bind(searchBar);

      return new ActivityAssignTaskBinding((ConstraintLayout) rootView, bottomBar, btnConfirm,
          rvSelectedUser, rvUser, binding_searchBar);
    }
    // If bottom_bar and btn_confirm are found but rv_selected_user is not, id still holds
    // rv_selected_user when the break lands here, so that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
