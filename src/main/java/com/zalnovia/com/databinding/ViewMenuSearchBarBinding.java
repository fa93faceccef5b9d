package com.zalnovia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovia.com.R;

/**
 * Binds view_menu_search_bar: a LinearLayout root (main_layout) holding the rounded search box.
 */
public final class ViewMenuSearchBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final LinearLayout searchBarLayout;

  private ViewMenuSearchBarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mainLayout,
      @NonNull LinearLayout searchBarLayout) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.searchBarLayout = searchBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMenuSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMenuSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the layout root itself comes back, not the parent. When
    // attachToParent is set, the root is added here instead.
    View root = inflater.inflate(R.layout.view_menu_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMenuSearchBarBinding bind(@NonNull View rootView) {
    // The labelled block is left by break with id holding the view that was not found. The code
    // after the block turns that id into a resource name for the exception.
    int id;
    missingId: {
      // The root is main_layout itself (an include may give it another id).
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.search_bar_layout;
      LinearLayout searchBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchBarLayout == null) {
        break missingId;
      }

      return new ViewMenuSearchBarBinding((LinearLayout) rootView, mainLayout, searchBarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
