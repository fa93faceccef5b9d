/*
 * Wraps the item_all_task layout: a task info list, tag and urgent icons, a separator, and date,
 * importance, status and template-title texts under a ConstraintLayout root. Callers use inflate
 * to build the tree or bind on an existing one. bind resolves the eight children in a fixed order
 * and returns only when all are found. The first id that yields null ends the search and is
 * reported by resource name in a NullPointerException.
 */
package com.zalnovia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovia.com.R;
import com.zalnovia.com.main.home.task.alltask.view.TaskInfoListView;

public final class ItemAllTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A TaskInfoListView from the app's task package rather than a framework widget, so the layout's
   * info_list element must be that class.
   */
  @NonNull
  public final TaskInfoListView infoList;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ImageView ivUrgent;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View separatorLine;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvImportant;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTemplateTitle;

  private ItemAllTaskBinding(@NonNull ConstraintLayout rootView, @NonNull TaskInfoListView infoList,
      @NonNull ImageView ivTag, @NonNull ImageView ivUrgent, @NonNull View separatorLine,
      @NonNull TextView tvDate, @NonNull TextView tvImportant, @NonNull TextView tvStatus,
      @NonNull TextView tvTemplateTitle) {
    this.rootView = rootView;
    this.infoList = infoList;
    this.ivTag = ivTag;
    this.ivUrgent = ivUrgent;
    this.separatorLine = separatorLine;
    this.tvDate = tvDate;
    this.tvImportant = tvImportant;
    this.tvStatus = tvStatus;
    this.tvTemplateTitle = tvTemplateTitle;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent's layout params but not attached here; attaching
    // happens below only when asked.
    View root = inflater.inflate(R.layout.item_all_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllTaskBinding bind(@NonNull View rootView) {
    // Holds the id being searched so a failed lookup can be named after the break.
    int id;
    missingId: {
      id = R.id.info_list;
      // The generic lookup casts to the declared type, so an info_list view of any other class
      // throws ClassCastException rather than returning null.
      TaskInfoListView infoList = ViewBindings.findChildViewById(rootView, id);
      if (infoList == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.iv_urgent;
      ImageView ivUrgent = ViewBindings.findChildViewById(rootView, id);
      if (ivUrgent == null) {
        break missingId;
      }

      id = R.id.separator_line;
      // Only presence is checked here; any view type is accepted for this id.
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_important;
      TextView tvImportant = ViewBindings.findChildViewById(rootView, id);
      if (tvImportant == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_template_title;
      TextView tvTemplateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateTitle == null) {
        break missingId;
      }

      // All eight children are non-null at this point; the root must be a ConstraintLayout for the
      // cast.
      return new ItemAllTaskBinding((ConstraintLayout) rootView, infoList, ivTag, ivUrgent,
          separatorLine, tvDate, tvImportant, tvStatus, tvTemplateTitle);
    }
    // Example: if iv_urgent is missing, info_list and iv_tag have already been found, the
    // remaining five lookups are skipped, and the message names iv_urgent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
