/*
 * Binds the twelve child views of the item_satis_report_form_task layout, plus its root, to typed
 * fields. Both inflate overloads create the view tree and pass its root to bind. bind resolves
 * each child by id in a fixed order and either returns an immutable binding or throws naming the
 * first missing id. After bind returns, every field is guaranteed non-null.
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

public final class ItemSatisReportFormTaskBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot. It must be a ConstraintLayout, or bind fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * Typed as a plain View, so any view class under eva_tag satisfies bind. Callers needing a
   * specific subtype must cast it themselves.
   */
  @NonNull
  public final View evaTag;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final View separatorLine;

  @NonNull
  public final TextView tvEva;

  @NonNull
  public final TextView tvHandler;

  @NonNull
  public final TextView tvHandlerTitle;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRemarkTitle;

  @NonNull
  public final TextView tvTemplate;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTitle;

  /**
   * The constructor is private, so instances exist only through bind, after every child lookup has
   * returned non-null.
   */
  private ItemSatisReportFormTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull View evaTag, @NonNull ImageView ivTag,
      @NonNull View separatorLine, @NonNull TextView tvEva, @NonNull TextView tvHandler,
      @NonNull TextView tvHandlerTitle, @NonNull TextView tvRemark,
      @NonNull TextView tvRemarkTitle, @NonNull TextView tvTemplate, @NonNull TextView tvTime,
      @NonNull TextView tvTimeTitle) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.evaTag = evaTag;
    this.ivTag = ivTag;
    this.separatorLine = separatorLine;
    this.tvEva = tvEva;
    this.tvHandler = tvHandler;
    this.tvHandlerTitle = tvHandlerTitle;
    this.tvRemark = tvRemark;
    this.tvRemarkTitle = tvRemarkTitle;
    this.tvTemplate = tvTemplate;
    this.tvTime = tvTime;
    this.tvTimeTitle = tvTimeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSatisReportFormTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root has no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSatisReportFormTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root, which bind needs. Attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.item_satis_report_form_task, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSatisReportFormTaskBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error message.
    int id;
    // The checks run in the order written. For example, if both eva_tag and tv_template are
    // missing, the error names eva_tag, because it is looked up second and tv_template tenth.
    missingId: {
      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.eva_tag;
      View evaTag = ViewBindings.findChildViewById(rootView, id);
      if (evaTag == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      // The generic result is cast to ImageView on assignment. A view under iv_tag of another type
      // throws ClassCastException rather than taking the missing-id path.
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.separator_line;
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      id = R.id.tv_eva;
      TextView tvEva = ViewBindings.findChildViewById(rootView, id);
      if (tvEva == null) {
        break missingId;
      }

      id = R.id.tv_handler;
      TextView tvHandler = ViewBindings.findChildViewById(rootView, id);
      if (tvHandler == null) {
        break missingId;
      }

      id = R.id.tv_handler_title;
      TextView tvHandlerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHandlerTitle == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_remark_title;
      TextView tvRemarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkTitle == null) {
        break missingId;
      }

      id = R.id.tv_template;
      TextView tvTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplate == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      TextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      // The root cast happens only after all twelve lookups have succeeded. A root of the wrong
      // type therefore surfaces as ClassCastException and not as a missing-id error.
      return new ItemSatisReportFormTaskBinding((ConstraintLayout) rootView, clContainer, evaTag,
          ivTag, separatorLine, tvEva, tvHandler, tvHandlerTitle, tvRemark, tvRemarkTitle,
          tvTemplate, tvTime, tvTimeTitle);
    }
    // id still holds the failing lookup's id. getResourceName gives its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
