/*
 * Binds the activity_suspend_task layout, whose only required child is a RefreshLayout. inflate
 * builds the view tree, optionally attaches it, and calls bind, which throws a
 * NullPointerException naming refresh_layout if it is absent.
 */
package com.zalnovia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovia.com.R;
import com.zalnovia.com.common.widget.loadmore.RefreshLayout;

public final class ActivitySuspendTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RefreshLayout refreshLayout;

  private ActivitySuspendTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull RefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuspendTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuspendTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params; addView below does the attaching, and parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_suspend_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuspendTaskBinding bind(@NonNull View rootView) {
    // With a single view there is nothing to break out of, so the check throws in place instead of
    // using a labeled block.
    int id = R.id.refresh_layout;
    RefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
    if (refreshLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }

    // The cast requires the layout root to be a ConstraintLayout.
    return new ActivitySuspendTaskBinding((ConstraintLayout) rootView, refreshLayout);
  }
}
