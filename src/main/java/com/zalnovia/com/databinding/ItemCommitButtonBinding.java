/*
 * Binds the item_commit_button layout, whose single required child is the btn_commit Button, kept
 * in a final field next to the ConstraintLayout root.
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

public final class ItemCommitButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCommit;

  private ItemCommitButtonBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCommit) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommitButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommitButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_commit_button, parent, false);
    // Attaching by hand after inflating with attachToRoot false means the binding always wraps the
    // item root; a true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommitButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID is stored before the search so that, if btn_commit is absent, the code after the
      // block can name it in the thrown NullPointerException.
      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      return new ItemCommitButtonBinding((ConstraintLayout) rootView, btnCommit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
