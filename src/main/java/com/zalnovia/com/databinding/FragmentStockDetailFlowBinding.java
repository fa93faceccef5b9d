/*
 * Wraps the fragment_stock_detail_flow layout, a FrameLayout root whose recycler_view child is the
 * only required view. Whether the layout is inflated here or handed in, bind performs the single
 * lookup. It either returns a binding holding both views or throws, so no instance holds a null
 * field.
 */
package com.zalnovia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovia.com.R;

public final class FragmentStockDetailFlowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field is public and final, so callers read the list view directly. It is fixed for the
   * life of the binding and lies within rootView's hierarchy.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private FragmentStockDetailFlowBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockDetailFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockDetailFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_stock_detail_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockDetailFlowBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      // A null result skips the constructor and jumps to the throw below, with recycler_view as
      // the reported ID.
      if (recyclerView == null) {
        id = R.id.recycler_view;
        break missingId;
      }

      return new FragmentStockDetailFlowBinding((FrameLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
