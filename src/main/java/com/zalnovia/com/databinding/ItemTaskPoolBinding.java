/*
 * Wraps the item_task_pool layout, holding the root ConstraintLayout and ten child views as public
 * final fields. These include two buttons and a TaskInfoListView that stands in for individual
 * detail text rows. inflate creates the tree and passes it to bind, which resolves the ids in a
 * fixed order and builds the instance only when all are present. Otherwise bind throws with the
 * first absent id's name, so callers never see a partly filled binding.
 */
package com.zalnovia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovia.com.R;
import com.zalnovia.com.main.home.task.alltask.view.TaskInfoListView;

public final class ItemTaskPoolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnAssign and btnGrab are Buttons, so click listeners and text can be set on them directly.
   */
  @NonNull
  public final Button btnAssign;

  @NonNull
  public final Button btnGrab;

  /**
   * Declared as TaskInfoListView, so the layout's view under info_list must be that class or one
   * of its subclasses.
   */
  @NonNull
  public final TaskInfoListView infoList;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ImageView ivUrgent;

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

  private ItemTaskPoolBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAssign,
      @NonNull Button btnGrab, @NonNull TaskInfoListView infoList, @NonNull ImageView ivTag,
      @NonNull ImageView ivUrgent, @NonNull View separatorLine, @NonNull TextView tvDate,
      @NonNull TextView tvImportant, @NonNull TextView tvStatus,
      @NonNull TextView tvTemplateTitle) {
    this.rootView = rootView;
    this.btnAssign = btnAssign;
    this.btnGrab = btnGrab;
    this.infoList = infoList;
    this.ivTag = ivTag;
    this.ivUrgent = ivUrgent;
    this.separatorLine = separatorLine;
    this.tvDate = tvDate;
    this.tvImportant = tvImportant;
    this.tvStatus = tvStatus;
    this.tvTemplateTitle = tvTemplateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskPoolBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent leaves the root without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskPoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching is requested. The parent only supplies layout params
    // here, and adding happens in the step that follows.
    View root = inflater.inflate(R.layout.item_task_pool, parent, false);
    if (attachToParent) {
      // A true flag with a null parent makes addView throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskPoolBinding bind(@NonNull View rootView) {
    // Survives the break from the labeled block, so the error path knows which lookup failed.
    int id;
    missingId: {
      id = R.id.btn_assign;
      Button btnAssign = ViewBindings.findChildViewById(rootView, id);
      if (btnAssign == null) {
        break missingId;
      }

      id = R.id.btn_grab;
      Button btnGrab = ViewBindings.findChildViewById(rootView, id);
      if (btnGrab == null) {
        break missingId;
      }

      id = R.id.info_list;
      // The value returned by the lookup is cast to TaskInfoListView, so a view of another class
      // under info_list fails here with ClassCastException instead of taking the missing-view
      // path.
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

      // All ten lookups have succeeded at this point. The root must still be a ConstraintLayout,
      // or the cast throws.
      return new ItemTaskPoolBinding((ConstraintLayout) rootView, btnAssign, btnGrab, infoList,
          ivTag, ivUrgent, separatorLine, tvDate, tvImportant, tvStatus, tvTemplateTitle);
    }
    // With btn_grab missing, for example, the lookups stop right after btn_assign, and the message
    // carries btn_grab's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
