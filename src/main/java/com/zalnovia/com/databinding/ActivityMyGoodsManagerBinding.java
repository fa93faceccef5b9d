/*
 * Binds the activity_my_goods_manager layout and exposes its two buttons, four relative layouts,
 * three image views, two linear layouts and two text views as fields. Inflating and wrapping both
 * end in bind, which resolves the thirteen required children one after another and builds the
 * binding only after all of them are found. When a lookup fails, the remaining lookups are skipped
 * and a NullPointerException names the id that failed.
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

public final class ActivityMyGoodsManagerBinding implements ViewBinding {
  /**
   * Root of the layout, held privately and returned by getRoot; each public field below is a
   * descendant found under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnInbound;

  @NonNull
  public final Button btnOutbound;

  @NonNull
  public final RelativeLayout giveBackBillLayout;

  @NonNull
  public final RelativeLayout headerView;

  @NonNull
  public final ImageView ivGiveBackIcon;

  @NonNull
  public final ImageView ivMineIcon;

  @NonNull
  public final ImageView ivUseIcon;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final RelativeLayout taskBillLayout;

  /**
   * tvMinusNumber and tvPlusNumber are separate required views; if either is missing from the
   * layout, bind throws.
   */
  @NonNull
  public final TextView tvMinusNumber;

  @NonNull
  public final TextView tvPlusNumber;

  @NonNull
  public final RelativeLayout useBillLayout;

  /**
   * Takes the root plus all thirteen children in the same alphabetical order as the fields; only
   * bind calls it, after its null checks.
   */
  private ActivityMyGoodsManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnInbound, @NonNull Button btnOutbound,
      @NonNull RelativeLayout giveBackBillLayout, @NonNull RelativeLayout headerView,
      @NonNull ImageView ivGiveBackIcon, @NonNull ImageView ivMineIcon,
      @NonNull ImageView ivUseIcon, @NonNull LinearLayout layoutItem,
      @NonNull LinearLayout menuLayout, @NonNull RelativeLayout taskBillLayout,
      @NonNull TextView tvMinusNumber, @NonNull TextView tvPlusNumber,
      @NonNull RelativeLayout useBillLayout) {
    this.rootView = rootView;
    this.btnInbound = btnInbound;
    this.btnOutbound = btnOutbound;
    this.giveBackBillLayout = giveBackBillLayout;
    this.headerView = headerView;
    this.ivGiveBackIcon = ivGiveBackIcon;
    this.ivMineIcon = ivMineIcon;
    this.ivUseIcon = ivUseIcon;
    this.layoutItem = layoutItem;
    this.menuLayout = menuLayout;
    this.taskBillLayout = taskBillLayout;
    this.tvMinusNumber = tvMinusNumber;
    this.tvPlusNumber = tvPlusNumber;
    this.useBillLayout = useBillLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyGoodsManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyGoodsManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_goods_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyGoodsManagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores the id first and only then looks it up, so when the block is left, id
      // holds the one that was being checked.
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

      id = R.id.give_back_bill_layout;
      // Four RelativeLayouts are looked up by different ids; a view with the right id but another
      // class fails with a ClassCastException at the assignment, not with the missing-id message.
      RelativeLayout giveBackBillLayout = ViewBindings.findChildViewById(rootView, id);
      if (giveBackBillLayout == null) {
        break missingId;
      }

      id = R.id.header_view;
      RelativeLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.iv_give_back_icon;
      ImageView ivGiveBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGiveBackIcon == null) {
        break missingId;
      }

      id = R.id.iv_mine_icon;
      ImageView ivMineIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMineIcon == null) {
        break missingId;
      }

      id = R.id.iv_use_icon;
      ImageView ivUseIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUseIcon == null) {
        break missingId;
      }

      // Lookups run in field order, so if both layout_item and use_bill_layout were absent, the
      // exception would name layout_item, the earlier one.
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

      id = R.id.task_bill_layout;
      RelativeLayout taskBillLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskBillLayout == null) {
        break missingId;
      }

      id = R.id.tv_minus_number;
      TextView tvMinusNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMinusNumber == null) {
        break missingId;
      }

      id = R.id.tv_plus_number;
      TextView tvPlusNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPlusNumber == null) {
        break missingId;
      }

      id = R.id.use_bill_layout;
      RelativeLayout useBillLayout = ViewBindings.findChildViewById(rootView, id);
      if (useBillLayout == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned non-null views; the root cast fails if
      // the layout's top view is not a ConstraintLayout.
      return new ActivityMyGoodsManagerBinding((ConstraintLayout) rootView, btnInbound, btnOutbound,
          giveBackBillLayout, headerView, ivGiveBackIcon, ivMineIcon, ivUseIcon, layoutItem,
          menuLayout, taskBillLayout, tvMinusNumber, tvPlusNumber, useBillLayout);
    }
    // Converts the stored id into its full resource name for the message, reading the Resources
    // from the root view itself.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
