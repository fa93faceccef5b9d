/*
 * Binds the goods picker layout to final fields: a refresh layout, a bottom bar, a confirm button,
 * a badge image view, a total-money text and an included search bar. The search bar gets its own
 * nested binding. inflate builds the tree and passes it to bind, which checks the children in
 * declaration order and stops at the first missing one, reporting its resource name. The root is
 * exposed twice, as rootView through getRoot and as the public rootLayout field.
 */
package com.zalnovia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.zalnovia.com.R;
import com.zalnovia.com.common.widget.loadmore.RefreshLayout;

public final class ActivityGoodsPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final BGABadgeImageView btnShoppingCart;

  @NonNull
  public final RefreshLayout refreshLayout;

  /**
   * This is the same object as rootView: the cast root, not a child found by lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * A nested binding built from the included search bar view, not the view itself.
   */
  @NonNull
  public final ViewMenuSearchBarBinding searchBar;

  @NonNull
  public final TextView tvTotalMoney;

  private ActivityGoodsPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomBar, @NonNull Button btnConfirm,
      @NonNull BGABadgeImageView btnShoppingCart, @NonNull RefreshLayout refreshLayout,
      @NonNull ConstraintLayout rootLayout, @NonNull ViewMenuSearchBarBinding searchBar,
      @NonNull TextView tvTotalMoney) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.btnConfirm = btnConfirm;
    this.btnShoppingCart = btnShoppingCart;
    this.refreshLayout = refreshLayout;
    this.rootLayout = rootLayout;
    this.searchBar = searchBar;
    this.tvTotalMoney = tvTotalMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here. addView below attaches when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_goods_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsPickerBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.bottom_bar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_shopping_cart;
      BGABadgeImageView btnShoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (btnShoppingCart == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      RefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Taken from the root itself, so there is no id to check and the lookup cannot fail. A root
      // that is not a ConstraintLayout throws ClassCastException here, before the remaining
      // lookups run.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.search_bar;
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      // The included view is bound only after it is found. Anything ViewMenuSearchBarBinding.bind
      // throws passes out of this method rather than into the missing-id message below.
      ViewMenuSearchBarBinding binding_searchBar = ViewMenuSearchBarBinding.bind(searchBar);

      id = R.id.tv_total_money;
      TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      return new ActivityGoodsPickerBinding((ConstraintLayout) rootView, bottomBar, btnConfirm,
          btnShoppingCart, refreshLayout, rootLayout, binding_searchBar, tvTotalMoney);
    }
    // id names the first failed lookup. For example, a layout lacking both btn_confirm and
    // tv_total_money reports btn_confirm, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
