/*
 * Binds the view_report_form_finish_stat layout: inflate builds the view tree from that layout and
 * hands its root to bind, which looks up fourteen child views by id and stores them, with the root
 * ConstraintLayout, in final fields. The children are three ProgressBars for success, failed and
 * cancel, the number and title TextViews that sit beside them, a total number, a title, tvLook,
 * separatorLine and tagView. Binding is all or nothing: if any of the fourteen is absent, no
 * object is created and a NullPointerException names the first missing id.
 */
package com.zalnovia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovia.com.R;

public final class ViewReportFormFinishStatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBarCancel;

  @NonNull
  public final ProgressBar progressBarFailed;

  @NonNull
  public final ProgressBar progressBarSuccess;

  @NonNull
  public final View separatorLine;

  @NonNull
  public final View tagView;

  @NonNull
  public final TextView tvCancelNumber;

  @NonNull
  public final TextView tvCancelTitle;

  @NonNull
  public final TextView tvFailedNumber;

  @NonNull
  public final TextView tvFailedTitle;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvSuccessNumber;

  @NonNull
  public final TextView tvSuccessTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalNumber;

  /**
   * The constructor is private, so instances come only from bind, directly or through inflate,
   * which passes it only views it has already found to be non-null.
   */
  private ViewReportFormFinishStatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBarCancel, @NonNull ProgressBar progressBarFailed,
      @NonNull ProgressBar progressBarSuccess, @NonNull View separatorLine, @NonNull View tagView,
      @NonNull TextView tvCancelNumber, @NonNull TextView tvCancelTitle,
      @NonNull TextView tvFailedNumber, @NonNull TextView tvFailedTitle, @NonNull TextView tvLook,
      @NonNull TextView tvSuccessNumber, @NonNull TextView tvSuccessTitle,
      @NonNull TextView tvTitle, @NonNull TextView tvTotalNumber) {
    this.rootView = rootView;
    this.progressBarCancel = progressBarCancel;
    this.progressBarFailed = progressBarFailed;
    this.progressBarSuccess = progressBarSuccess;
    this.separatorLine = separatorLine;
    this.tagView = tagView;
    this.tvCancelNumber = tvCancelNumber;
    this.tvCancelTitle = tvCancelTitle;
    this.tvFailedNumber = tvFailedNumber;
    this.tvFailedTitle = tvFailedTitle;
    this.tvLook = tvLook;
    this.tvSuccessNumber = tvSuccessNumber;
    this.tvSuccessTitle = tvSuccessTitle;
    this.tvTitle = tvTitle;
    this.tvTotalNumber = tvTotalNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReportFormFinishStatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReportFormFinishStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the layout root itself, so bind can search beneath
    // it; the parent, when given, is used only to build layout params.
    View root = inflater.inflate(R.layout.view_report_form_finish_stat, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws a NullPointerException here before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReportFormFinishStatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Example: if tv_look is absent, the nine earlier lookups succeed, id is set to R.id.tv_look,
    // the null check breaks out, and the exception below names tv_look; tv_success_number and the
    // ids after it are never checked.
    missingId: {
      id = R.id.progress_bar_cancel;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when none matches; a view with this id that is not a ProgressBar fails the assignment
      // with ClassCastException instead of taking the missing path.
      ProgressBar progressBarCancel = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCancel == null) {
        break missingId;
      }

      id = R.id.progress_bar_failed;
      ProgressBar progressBarFailed = ViewBindings.findChildViewById(rootView, id);
      if (progressBarFailed == null) {
        break missingId;
      }

      id = R.id.progress_bar_success;
      ProgressBar progressBarSuccess = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSuccess == null) {
        break missingId;
      }

      id = R.id.separator_line;
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      id = R.id.tag_view;
      View tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.tv_cancel_number;
      TextView tvCancelNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelNumber == null) {
        break missingId;
      }

      id = R.id.tv_cancel_title;
      TextView tvCancelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelTitle == null) {
        break missingId;
      }

      id = R.id.tv_failed_number;
      TextView tvFailedNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFailedNumber == null) {
        break missingId;
      }

      id = R.id.tv_failed_title;
      TextView tvFailedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFailedTitle == null) {
        break missingId;
      }

      id = R.id.tv_look;
      TextView tvLook = ViewBindings.findChildViewById(rootView, id);
      if (tvLook == null) {
        break missingId;
      }

      id = R.id.tv_success_number;
      TextView tvSuccessNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessNumber == null) {
        break missingId;
      }

      id = R.id.tv_success_title;
      TextView tvSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_number;
      TextView tvTotalNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNumber == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view; the cast requires the layout's top
      // element to be a ConstraintLayout.
      return new ViewReportFormFinishStatBinding((ConstraintLayout) rootView, progressBarCancel,
          progressBarFailed, progressBarSuccess, separatorLine, tagView, tvCancelNumber,
          tvCancelTitle, tvFailedNumber, tvFailedTitle, tvLook, tvSuccessNumber, tvSuccessTitle,
          tvTitle, tvTotalNumber);
    }
    // getResourceName turns the numeric id into its full package, type and entry name so the
    // message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
