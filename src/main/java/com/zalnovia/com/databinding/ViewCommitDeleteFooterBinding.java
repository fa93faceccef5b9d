/*
 * Binds a footer layout holding a commit button and a delete button under a ConstraintLayout root.
 * inflate produces the view tree, and bind looks up btn_commit, then btn_delete. It returns a
 * binding only when both exist and otherwise throws a NullPointerException naming the first
 * missing id.
 */
package com.zalnovia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovia.com.R;

public final class ViewCommitDeleteFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final Button btnDelete;

  /**
   * Only bind calls this, after confirming that both buttons exist.
   */
  private ViewCommitDeleteFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCommit, @NonNull Button btnDelete) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.btnDelete = btnDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommitDeleteFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommitDeleteFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled after inflation so that the inflated root, not the parent, is the view
    // passed to bind.
    View root = inflater.inflate(R.layout.view_commit_delete_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommitDeleteFooterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If btn_commit is missing, the lookup for btn_delete never runs, so only the first absent id
    // is ever reported.
    missingId: {
      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      // Casting the root is the last step; a root of another type throws a ClassCastException
      // here.
      return new ViewCommitDeleteFooterBinding((ConstraintLayout) rootView, btnCommit, btnDelete);
    }
    // The missing id is reported by name, so it can be matched directly against the layout's ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
