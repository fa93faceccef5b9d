/*
 * Wraps the item_task_template layout, whose root is a LinearLayout holding two TextViews, tvIcon
 * and tvTitle. inflate creates the views and bind checks both ids before building the instance, so
 * both fields are always non-null.
 */
package com.zalnovia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovia.com.R;

public final class ItemTaskTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvIcon;

  @NonNull
  public final TextView tvTitle;

  private ItemTaskTemplateBinding(@NonNull LinearLayout rootView, @NonNull TextView tvIcon,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvIcon = tvIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout size is not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation: the parent, if any, only supplies layout params, and it must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_task_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskTemplateBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run tv_icon first and then tv_title, and the first absent one ends the block.
    missingId: {
      id = R.id.tv_icon;
      TextView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Unlike most other item layouts, the root here must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new ItemTaskTemplateBinding((LinearLayout) rootView, tvIcon, tvTitle);
    }
    // id still holds the failed lookup, such as R.id.tv_title when only the title is absent, and
    // its resource name goes into the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
