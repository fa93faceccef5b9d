/*
 * Binds R.layout.activity_to_do_storehouse_bills to a typed holder with one required child, a
 * RefreshLayout under id refresh_layout. Either inflate overload leads to bind with the layout
 * root. bind resolves the child by id, wraps it with the root cast to ConstraintLayout, and
 * reports an absent refresh_layout as a NullPointerException carrying the resource name.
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

public final class ActivityToDoStorehouseBillsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RefreshLayout refreshLayout;

  private ActivityToDoStorehouseBillsBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityToDoStorehouseBillsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToDoStorehouseBillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here; adding the root to the parent
    // happens in the next step, and only on request.
    View root = inflater.inflate(R.layout.activity_to_do_storehouse_bills, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here, so that pair is not a valid call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToDoStorehouseBillsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.refresh_layout;
      // This lookup is the only one, so a failure here is the only way to reach the error path.
      RefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityToDoStorehouseBillsBinding((ConstraintLayout) rootView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
