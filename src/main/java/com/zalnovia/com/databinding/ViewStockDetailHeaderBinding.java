/*
 * Gives typed access to the stock detail header layout: inflate builds
 * R.layout.view_stock_detail_header and passes the root to bind, which finds five text views by
 * id, the name, the sno value and title, and the specification value and title. A binding is made
 * only when all five exist; the first one missing makes bind throw, so every field of a returned
 * instance is non-null.
 */
package com.zalnovia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovia.com.R;

public final class ViewStockDetailHeaderBinding implements ViewBinding {
  /**
   * The header's layout root, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSno;

  @NonNull
  public final TextView tvSnoTitle;

  @NonNull
  public final TextView tvSpecification;

  @NonNull
  public final TextView tvSpecificationTitle;

  private ViewStockDetailHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvName,
      @NonNull TextView tvSno, @NonNull TextView tvSnoTitle, @NonNull TextView tvSpecification,
      @NonNull TextView tvSpecificationTitle) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvSno = tvSno;
    this.tvSnoTitle = tvSnoTitle;
    this.tvSpecification = tvSpecification;
    this.tvSpecificationTitle = tvSpecificationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStockDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the header root stays detached and gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStockDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the header root itself for bind; if attachToParent is true the
    // root is added afterwards, and parent must not be null.
    View root = inflater.inflate(R.layout.view_stock_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStockDetailHeaderBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The first null ends the block with id still naming that view: with tv_sno_title absent,
    // tv_name and tv_sno pass, the message names tv_sno_title, and the two specification views are
    // never searched.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sno;
      TextView tvSno = ViewBindings.findChildViewById(rootView, id);
      if (tvSno == null) {
        break missingId;
      }

      id = R.id.tv_sno_title;
      TextView tvSnoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSnoTitle == null) {
        break missingId;
      }

      id = R.id.tv_specification;
      TextView tvSpecification = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecification == null) {
        break missingId;
      }

      id = R.id.tv_specification_title;
      TextView tvSpecificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecificationTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ViewStockDetailHeaderBinding((ConstraintLayout) rootView, tvName, tvSno, tvSnoTitle,
          tvSpecification, tvSpecificationTitle);
    }
    // Maps the failing id to its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
