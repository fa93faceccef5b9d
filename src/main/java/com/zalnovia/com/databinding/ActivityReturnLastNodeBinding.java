/*
 * Binds activity_return_last_node to a commit button, an input container with its EditText and a
 * photo RecyclerView, and also exposes the root a second time as the layout field. inflate passes
 * the fresh root to bind, which checks btn_commit, cl_input, et_content and rv_photo in that
 * order. On the first ID not found it throws with that ID's resource name.
 */
package com.zalnovia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovia.com.R;

public final class ActivityReturnLastNodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final ConstraintLayout clInput;

  @NonNull
  public final EditText etContent;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final RecyclerView rvPhoto;

  private ActivityReturnLastNodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCommit, @NonNull ConstraintLayout clInput, @NonNull EditText etContent,
      @NonNull ConstraintLayout layout, @NonNull RecyclerView rvPhoto) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.clInput = clInput;
    this.etContent = etContent;
    this.layout = layout;
    this.rvPhoto = rvPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReturnLastNodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReturnLastNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens in the next step, so bind
    // always gets the layout root, never the parent.
    View root = inflater.inflate(R.layout.activity_return_last_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReturnLastNodeBinding bind(@NonNull View rootView) {
    int id;
    // Failed lookups break here with id on the ID that failed; only full success returns from
    // inside the block.
    missingId: {
      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.cl_input;
      ConstraintLayout clInput = ViewBindings.findChildViewById(rootView, id);
      if (clInput == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      // No lookup or null check for the root. The cast happens before rv_photo is searched, so a
      // root that is not a ConstraintLayout throws ClassCastException even when rv_photo is also
      // missing.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.rv_photo;
      RecyclerView rvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoto == null) {
        break missingId;
      }

      return new ActivityReturnLastNodeBinding((ConstraintLayout) rootView, btnCommit, clInput,
          etContent, layout, rvPhoto);
    }
    // For example, if et_content is absent, id holds R.id.et_content and the message ends with its
    // id/et_content resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
