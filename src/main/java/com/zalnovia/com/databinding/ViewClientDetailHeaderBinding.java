/*
 * Wraps the client detail header layout, giving typed, non-null references to its three
 * guidelines, its logo image, its recycler view and its seven text views. Callers either inflate
 * the layout through one of the inflate overloads or pass an already inflated view to bind. Both
 * routes end in bind, which looks up every child by id before the private constructor stores them.
 * If any child is absent, binding fails with a NullPointerException naming the first absent id, so
 * a built instance always holds all eleven children. Instances hold no other state, and their
 * fields never change after construction.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovia.com.R;

public final class ViewClientDetailHeaderBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the incoming view to
   * ConstraintLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final Guideline guideLine2;

  @NonNull
  public final Guideline guideLine3;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvFirstWord;

  @NonNull
  public final TextView tvFollowDay;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrincipal;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTag;

  /**
   * Private, so that only bind can build an instance, and only after every lookup has succeeded;
   * it just stores the references it is given.
   */
  private ViewClientDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLine, @NonNull Guideline guideLine2, @NonNull Guideline guideLine3,
      @NonNull ImageView ivLogo, @NonNull RecyclerView recyclerView, @NonNull TextView tvFirstWord,
      @NonNull TextView tvFollowDay, @NonNull TextView tvName, @NonNull TextView tvPrincipal,
      @NonNull TextView tvStatus, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.guideLine2 = guideLine2;
    this.guideLine3 = guideLine3;
    this.ivLogo = ivLogo;
    this.recyclerView = recyclerView;
    this.tvFirstWord = tvFirstWord;
    this.tvFollowDay = tvFollowDay;
    this.tvName = tvName;
    this.tvPrincipal = tvPrincipal;
    this.tvStatus = tvStatus;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout parameters declared on the root are not applied and the
   * root stays unattached until the caller adds it somewhere.
   */
  @NonNull
  public static ViewClientDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewClientDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root that suit the parent's
    // type. Passing false keeps the return value the layout's own root rather than the parent, so
    // bind searches and casts the right view.
    View root = inflater.inflate(R.layout.view_client_detail_header, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the required ids, for example a view inflated elsewhere.
   * Each child is looked up in a fixed order, and the method returns only once all of them are
   * found.
   */
  @NonNull
  public static ViewClientDetailHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so on a break it still holds the id that just failed.
    // For example, if both tv_name and tv_tag are absent, tv_name is checked first and is the one
    // reported.
    missingId: {
      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.guide_line2;
      Guideline guideLine2 = ViewBindings.findChildViewById(rootView, id);
      if (guideLine2 == null) {
        break missingId;
      }

      id = R.id.guide_line3;
      Guideline guideLine3 = ViewBindings.findChildViewById(rootView, id);
      if (guideLine3 == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_first_word;
      TextView tvFirstWord = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstWord == null) {
        break missingId;
      }

      id = R.id.tv_follow_day;
      TextView tvFollowDay = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowDay == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_principal;
      TextView tvPrincipal = ViewBindings.findChildViewById(rootView, id);
      if (tvPrincipal == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views.
      return new ViewClientDetailHeaderBinding((ConstraintLayout) rootView, guideLine, guideLine2,
          guideLine3, ivLogo, recyclerView, tvFirstWord, tvFollowDay, tvName, tvPrincipal,
          tvStatus, tvTag);
    }
    // Converts the numeric id to its resource name, so the message shows a readable id instead of
    // an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
