/*
 * Wraps the item_charge_fee_list_view layout in typed fields: two lines, an add button, an expand
 * text, three nested money containers, two RecyclerViews, and three value and title text pairs for
 * deal, due-in and paid amounts. inflate creates the tree under a ConstraintLayout root and passes
 * it to bind. bind looks up fifteen children in a fixed order and builds the binding only when
 * every one is found. On the first absent id it stops and throws a NullPointerException carrying
 * that id's resource name.
 */
package com.zalnovia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovia.com.R;

public final class ItemChargeFeeListViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain View; only its presence is required, so any view type with this id binds.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageButton btnAddDueIn;

  /**
   * Typed as TextView, so the layout element with this id must be a TextView or a subclass of it,
   * not an ImageButton.
   */
  @NonNull
  public final TextView btnExpand;

  /**
   * This and the two layouts below are ConstraintLayouts nested under the root and are resolved by
   * id like the leaf views.
   */
  @NonNull
  public final ConstraintLayout dealMoneyLayout;

  @NonNull
  public final ConstraintLayout dueInMoneyLayout;

  @NonNull
  public final ConstraintLayout paidMoneyLayout;

  /**
   * Two separate RecyclerViews are bound; recyclerView and rvInput each need their own adapter and
   * layout manager from the caller.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvInput;

  @NonNull
  public final View separatorLine;

  /**
   * This value text and the title after it make up one of three value and title pairs, one pair
   * per money kind, bound as independent fields.
   */
  @NonNull
  public final TextView tvDealMoney;

  @NonNull
  public final TextView tvDealMoneyTitle;

  @NonNull
  public final TextView tvDueInMoney;

  @NonNull
  public final TextView tvDueInMoneyTitle;

  @NonNull
  public final TextView tvPaidMoney;

  @NonNull
  public final TextView tvPaidMoneyTitle;

  private ItemChargeFeeListViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull ImageButton btnAddDueIn, @NonNull TextView btnExpand,
      @NonNull ConstraintLayout dealMoneyLayout, @NonNull ConstraintLayout dueInMoneyLayout,
      @NonNull ConstraintLayout paidMoneyLayout, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView rvInput, @NonNull View separatorLine, @NonNull TextView tvDealMoney,
      @NonNull TextView tvDealMoneyTitle, @NonNull TextView tvDueInMoney,
      @NonNull TextView tvDueInMoneyTitle, @NonNull TextView tvPaidMoney,
      @NonNull TextView tvPaidMoneyTitle) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.btnAddDueIn = btnAddDueIn;
    this.btnExpand = btnExpand;
    this.dealMoneyLayout = dealMoneyLayout;
    this.dueInMoneyLayout = dueInMoneyLayout;
    this.paidMoneyLayout = paidMoneyLayout;
    this.recyclerView = recyclerView;
    this.rvInput = rvInput;
    this.separatorLine = separatorLine;
    this.tvDealMoney = tvDealMoney;
    this.tvDealMoneyTitle = tvDealMoneyTitle;
    this.tvDueInMoney = tvDueInMoney;
    this.tvDueInMoneyTitle = tvDueInMoneyTitle;
    this.tvPaidMoney = tvPaidMoney;
    this.tvPaidMoneyTitle = tvPaidMoneyTitle;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChargeFeeListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChargeFeeListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the layout root as the return value; attaching is done
    // below only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_charge_fee_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChargeFeeListViewBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the throw at the end names the first missing child.
    int id;
    missingId: {
      id = R.id.bottom_line;
      // The lookup's result is cast to the variable's type; a mismatched view type throws
      // ClassCastException rather than breaking out.
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.btn_add_due_in;
      ImageButton btnAddDueIn = ViewBindings.findChildViewById(rootView, id);
      if (btnAddDueIn == null) {
        break missingId;
      }

      id = R.id.btn_expand;
      TextView btnExpand = ViewBindings.findChildViewById(rootView, id);
      if (btnExpand == null) {
        break missingId;
      }

      id = R.id.deal_money_layout;
      // The money layouts are checked one after another, so a missing deal_money_layout stops
      // binding before due_in_money_layout is searched.
      ConstraintLayout dealMoneyLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealMoneyLayout == null) {
        break missingId;
      }

      id = R.id.due_in_money_layout;
      ConstraintLayout dueInMoneyLayout = ViewBindings.findChildViewById(rootView, id);
      if (dueInMoneyLayout == null) {
        break missingId;
      }

      id = R.id.paid_money_layout;
      ConstraintLayout paidMoneyLayout = ViewBindings.findChildViewById(rootView, id);
      if (paidMoneyLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_input;
      // Both RecyclerViews must exist; if rv_input is absent, recycler_view was found but the text
      // lookups after it are skipped.
      RecyclerView rvInput = ViewBindings.findChildViewById(rootView, id);
      if (rvInput == null) {
        break missingId;
      }

      id = R.id.separator_line;
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      id = R.id.tv_deal_money;
      TextView tvDealMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvDealMoney == null) {
        break missingId;
      }

      id = R.id.tv_deal_money_title;
      TextView tvDealMoneyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDealMoneyTitle == null) {
        break missingId;
      }

      id = R.id.tv_due_in_money;
      TextView tvDueInMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvDueInMoney == null) {
        break missingId;
      }

      id = R.id.tv_due_in_money_title;
      TextView tvDueInMoneyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDueInMoneyTitle == null) {
        break missingId;
      }

      id = R.id.tv_paid_money;
      TextView tvPaidMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvPaidMoney == null) {
        break missingId;
      }

      id = R.id.tv_paid_money_title;
      TextView tvPaidMoneyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaidMoneyTitle == null) {
        break missingId;
      }

      // All fifteen children are non-null here; the root must be a ConstraintLayout for the cast
      // to succeed.
      return new ItemChargeFeeListViewBinding((ConstraintLayout) rootView, bottomLine, btnAddDueIn,
          btnExpand, dealMoneyLayout, dueInMoneyLayout, paidMoneyLayout, recyclerView, rvInput,
          separatorLine, tvDealMoney, tvDealMoneyTitle, tvDueInMoney, tvDueInMoneyTitle, tvPaidMoney,
          tvPaidMoneyTitle);
    }
    // Example: if only tv_paid_money_title is missing, fourteen lookups succeed first, id is left
    // at that id, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
