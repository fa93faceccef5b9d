/*
 * Binds the activity_stock_manager layout, a menu screen with inbound and outbound buttons, a
 * header, three icons, a number label and several row containers. inflate creates the view tree,
 * optionally attaches it, and passes the root to bind. bind resolves twelve children by id in
 * alphabetical order of their ids. The first one absent ends the lookup with a
 * NullPointerException carrying its resource name. The result therefore holds either every field
 * non-null or does not exist, and callers can use any field without null checks.
 */
package com.zalnovia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovia.com.R;

public final class ActivityStockManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout billLayout;

  @NonNull
  public final Button btnInbound;

  @NonNull
  public final Button btnOutbound;

  @NonNull
  public final RelativeLayout headerView;

  @NonNull
  public final ImageView ivMineIcon;

  @NonNull
  public final ImageView ivPartIcon;

  @NonNull
  public final ImageView ivQueryIcon;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final RelativeLayout stockLayout;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final RelativeLayout userGoodsLayout;

  /**
   * Takes the twelve already-checked views plus the root; private so construction goes only
   * through bind's checks.
   */
  private ActivityStockManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout billLayout, @NonNull Button btnInbound, @NonNull Button btnOutbound,
      @NonNull RelativeLayout headerView, @NonNull ImageView ivMineIcon,
      @NonNull ImageView ivPartIcon, @NonNull ImageView ivQueryIcon,
      @NonNull LinearLayout layoutItem, @NonNull LinearLayout menuLayout,
      @NonNull RelativeLayout stockLayout, @NonNull TextView tvNumber,
      @NonNull RelativeLayout userGoodsLayout) {
    this.rootView = rootView;
    this.billLayout = billLayout;
    this.btnInbound = btnInbound;
    this.btnOutbound = btnOutbound;
    this.headerView = headerView;
    this.ivMineIcon = ivMineIcon;
    this.ivPartIcon = ivPartIcon;
    this.ivQueryIcon = ivQueryIcon;
    this.layoutItem = layoutItem;
    this.menuLayout = menuLayout;
    this.stockLayout = stockLayout;
    this.tvNumber = tvNumber;
    this.userGoodsLayout = userGoodsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Root is inflated with no container, so no layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so LayoutInflater only uses parent for layout params; the conditional
    // addView does the attach. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_stock_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockManagerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Lookups run in source order and stop at the first missing view, so only one missing id is
    // ever reported per call.
    missingId: {
      id = R.id.bill_layout;
      RelativeLayout billLayout = ViewBindings.findChildViewById(rootView, id);
      if (billLayout == null) {
        break missingId;
      }

      id = R.id.btn_inbound;
      Button btnInbound = ViewBindings.findChildViewById(rootView, id);
      if (btnInbound == null) {
        break missingId;
      }

      id = R.id.btn_outbound;
      Button btnOutbound = ViewBindings.findChildViewById(rootView, id);
      if (btnOutbound == null) {
        break missingId;
      }

      id = R.id.header_view;
      // Same header_view id as the stock detail layout, but typed RelativeLayout here; each
      // layout's own view class decides the type, and a mismatch would throw ClassCastException at
      // this assignment.
      RelativeLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.iv_mine_icon;
      ImageView ivMineIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMineIcon == null) {
        break missingId;
      }

      id = R.id.iv_part_icon;
      ImageView ivPartIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPartIcon == null) {
        break missingId;
      }

      id = R.id.iv_query_icon;
      ImageView ivQueryIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivQueryIcon == null) {
        break missingId;
      }

      id = R.id.layout_item;
      LinearLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.menu_layout;
      LinearLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.stock_layout;
      RelativeLayout stockLayout = ViewBindings.findChildViewById(rootView, id);
      if (stockLayout == null) {
        break missingId;
      }

      id = R.id.tv_number;
      // tv_number is the only TextView; set its text through this field after binding.
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.user_goods_layout;
      RelativeLayout userGoodsLayout = ViewBindings.findChildViewById(rootView, id);
      if (userGoodsLayout == null) {
        break missingId;
      }

      // All twelve lookups succeeded. The cast throws ClassCastException if the layout root is not
      // a ConstraintLayout.
      return new ActivityStockManagerBinding((ConstraintLayout) rootView, billLayout, btnInbound,
          btnOutbound, headerView, ivMineIcon, ivPartIcon, ivQueryIcon, layoutItem, menuLayout,
          stockLayout, tvNumber, userGoodsLayout);
    }
    // id is the last value assigned before the break, e.g. if only user_goods_layout is missing,
    // the eleven earlier checks pass and the message names user_goods_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
