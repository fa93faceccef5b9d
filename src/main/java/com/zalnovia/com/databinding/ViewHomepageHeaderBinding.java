/*
 * Binds the view_homepage_header layout, a ConstraintLayout root with eleven required children:
 * four LinearLayouts, two ImageViews, a nested ConstraintLayout and four TextViews. They are
 * exposed as public final fields. The inflate overloads create the tree and hand its root to bind,
 * which finds every child by id in a fixed order. bind returns a holder only when all are present,
 * and otherwise throws for the first one absent.
 */
package com.zalnovia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovia.com.R;

public final class ViewHomepageHeaderBinding implements ViewBinding {
  /**
   * The root never changes after construction; getRoot returns this same instance each time.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final LinearLayout overtimeLayout;

  @NonNull
  public final ImageView personalBackgroundView;

  @NonNull
  public final LinearLayout suspendLayout;

  @NonNull
  public final LinearLayout toAcceptLayout;

  /**
   * Unlike the other container fields this one is a ConstraintLayout, so bind requires
   * to_finish_layout to be of that class or throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout toFinishLayout;

  @NonNull
  public final TextView tvAcceptNumber;

  @NonNull
  public final TextView tvFinishNumber;

  @NonNull
  public final TextView tvOvertimeNumber;

  @NonNull
  public final TextView tvSuspendNumber;

  private ViewHomepageHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomBar, @NonNull ImageView ivCircle,
      @NonNull LinearLayout overtimeLayout, @NonNull ImageView personalBackgroundView,
      @NonNull LinearLayout suspendLayout, @NonNull LinearLayout toAcceptLayout,
      @NonNull ConstraintLayout toFinishLayout, @NonNull TextView tvAcceptNumber,
      @NonNull TextView tvFinishNumber, @NonNull TextView tvOvertimeNumber,
      @NonNull TextView tvSuspendNumber) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.ivCircle = ivCircle;
    this.overtimeLayout = overtimeLayout;
    this.personalBackgroundView = personalBackgroundView;
    this.suspendLayout = suspendLayout;
    this.toAcceptLayout = toAcceptLayout;
    this.toFinishLayout = toFinishLayout;
    this.tvAcceptNumber = tvAcceptNumber;
    this.tvFinishNumber = tvFinishNumber;
    this.tvOvertimeNumber = tvOvertimeNumber;
    this.tvSuspendNumber = tvSuspendNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomepageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller decides later where the root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomepageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is never passed to the inflater, because with true it would return the parent instead
    // of the layout root; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.view_homepage_header, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; the view is added only after
      // inflation and before binding.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomepageHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.bottom_bar;
      // findChildViewById searches below rootView, not rootView itself. It returns null for a root
      // that is not a ViewGroup, which here reports bottom_bar as missing.
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.iv_circle;
      ImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.overtime_layout;
      LinearLayout overtimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (overtimeLayout == null) {
        break missingId;
      }

      id = R.id.personal_background_view;
      ImageView personalBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (personalBackgroundView == null) {
        break missingId;
      }

      id = R.id.suspend_layout;
      LinearLayout suspendLayout = ViewBindings.findChildViewById(rootView, id);
      if (suspendLayout == null) {
        break missingId;
      }

      id = R.id.to_accept_layout;
      LinearLayout toAcceptLayout = ViewBindings.findChildViewById(rootView, id);
      if (toAcceptLayout == null) {
        break missingId;
      }

      id = R.id.to_finish_layout;
      ConstraintLayout toFinishLayout = ViewBindings.findChildViewById(rootView, id);
      if (toFinishLayout == null) {
        break missingId;
      }

      // Lookups stop at the first null, so if to_accept_layout and tv_accept_number are both
      // missing, only to_accept_layout is reported.
      id = R.id.tv_accept_number;
      TextView tvAcceptNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptNumber == null) {
        break missingId;
      }

      id = R.id.tv_finish_number;
      TextView tvFinishNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishNumber == null) {
        break missingId;
      }

      id = R.id.tv_overtime_number;
      TextView tvOvertimeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOvertimeNumber == null) {
        break missingId;
      }

      id = R.id.tv_suspend_number;
      TextView tvSuspendNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSuspendNumber == null) {
        break missingId;
      }

      // Reached only after all eleven lookups found their views; the cast root and children become
      // the holder's permanent contents.
      return new ViewHomepageHeaderBinding((ConstraintLayout) rootView, bottomBar, ivCircle,
          overtimeLayout, personalBackgroundView, suspendLayout, toAcceptLayout, toFinishLayout,
          tvAcceptNumber, tvFinishNumber, tvOvertimeNumber, tvSuspendNumber);
    }
    // Converts the id left by the break into its package:id/name form so the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
