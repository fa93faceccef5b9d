/*
 * Binds R.layout.activity_update_my_info. bind requires five views beneath the root: a Button, an
 * EditText, a nested ConstraintLayout, a plain View and a TextView. It fetches them by id in
 * declaration order and wraps them with the root cast to ConstraintLayout. A missing child ends
 * binding with a NullPointerException whose message is the full resource name of the first id not
 * found. inflate builds the layout detached and routes the root through the same bind.
 */
package com.zalnovia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovia.com.R;

public final class ActivityUpdateMyInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final EditText etContent;

  /**
   * Found by id beneath the root, so it is a nested container rather than the root itself.
   */
  @NonNull
  public final ConstraintLayout inputLayout;

  /**
   * Declared as plain View; any view class carrying separator_line satisfies bind.
   */
  @NonNull
  public final View separatorLine;

  @NonNull
  public final TextView tvInputTitle;

  private ActivityUpdateMyInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCommit,
      @NonNull EditText etContent, @NonNull ConstraintLayout inputLayout,
      @NonNull View separatorLine, @NonNull TextView tvInputTitle) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.etContent = etContent;
    this.inputLayout = inputLayout;
    this.separatorLine = separatorLine;
    this.tvInputTitle = tvInputTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateMyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateMyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the returned view; a given parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_update_my_info, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateMyInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.et_content;
      // The type is inferred from this variable, so a view with id et_content that is not an
      // EditText causes a ClassCastException instead of the missing-view message.
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.input_layout;
      ConstraintLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.separator_line;
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      id = R.id.tv_input_title;
      TextView tvInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInputTitle == null) {
        break missingId;
      }

      // Built only after all five children are found; the root cast can still throw
      // ClassCastException.
      return new ActivityUpdateMyInfoBinding((ConstraintLayout) rootView, btnCommit, etContent,
          inputLayout, separatorLine, tvInputTitle);
    }
    // For example, if only tv_input_title is absent, id was last set to R.id.tv_input_title and
    // the message ends with that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
