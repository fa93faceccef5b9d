/*
 * Binds the client top menu bar layout: three text views (btnFilter, btnSearch, btnSort), two
 * guidelines and two separator views under a ConstraintLayout root. inflate builds the view tree,
 * bind looks up the seven children in order, and the private constructor stores them. A missing
 * child stops binding with a NullPointerException naming its id.
 */
package com.zalnovia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovia.com.R;

public final class ViewClientTopMenuBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a TextView rather than a Button, so only TextView methods are available on it
   * without a cast; the same holds for btnSearch and btnSort.
   */
  @NonNull
  public final TextView btnFilter;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final TextView btnSort;

  @NonNull
  public final Guideline guideLine1;

  @NonNull
  public final Guideline guideLine2;

  @NonNull
  public final View separatorLine1;

  @NonNull
  public final View separatorLine2;

  /**
   * Stores the root and the seven children exactly as bind found them; no view is altered.
   */
  private ViewClientTopMenuBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnFilter, @NonNull TextView btnSearch, @NonNull TextView btnSort,
      @NonNull Guideline guideLine1, @NonNull Guideline guideLine2, @NonNull View separatorLine1,
      @NonNull View separatorLine2) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.btnSearch = btnSearch;
    this.btnSort = btnSort;
    this.guideLine1 = guideLine1;
    this.guideLine2 = guideLine2;
    this.separatorLine1 = separatorLine1;
    this.separatorLine2 = separatorLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewClientTopMenuBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the caller must attach the result if it is to
    // be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewClientTopMenuBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout root itself, which is the view bind
    // expects to search and cast.
    View root = inflater.inflate(R.layout.view_client_top_menu_bar, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewClientTopMenuBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id tracks the lookup in progress. For example, if separator_line_1 and separator_line_2 are
    // both absent, the break happens at separator_line_1 and that name is reported.
    missingId: {
      id = R.id.btn_filter;
      TextView btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btn_search;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btn_sort;
      TextView btnSort = ViewBindings.findChildViewById(rootView, id);
      if (btnSort == null) {
        break missingId;
      }

      id = R.id.guide_line1;
      Guideline guideLine1 = ViewBindings.findChildViewById(rootView, id);
      if (guideLine1 == null) {
        break missingId;
      }

      id = R.id.guide_line2;
      Guideline guideLine2 = ViewBindings.findChildViewById(rootView, id);
      if (guideLine2 == null) {
        break missingId;
      }

      id = R.id.separator_line_1;
      View separatorLine1 = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine1 == null) {
        break missingId;
      }

      id = R.id.separator_line_2;
      View separatorLine2 = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine2 == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root is cast to ConstraintLayout here.
      return new ViewClientTopMenuBarBinding((ConstraintLayout) rootView, btnFilter, btnSearch,
          btnSort, guideLine1, guideLine2, separatorLine1, separatorLine2);
    }
    // getResourceName turns the integer id into its name in package:type/entry form, which the
    // message then includes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
