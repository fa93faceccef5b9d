/*
 * Wraps the item_edit_task_fee_list_view layout in thirteen typed fields plus the ConstraintLayout
 * root: a Button, three ConstraintLayouts, an ImageView, a RecyclerView and seven TextViews.
 * Inflation goes through bind, which resolves the children in alphabetical order of their IDs and
 * throws NullPointerException for the first one it cannot find. The nested layouts and their title
 * and value TextViews are exposed as separate fields; nothing here ties a TextView to the layout
 * that holds it.
 */
package com.zalnovia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovia.com.R;

/**
 * Fee list item view binding.
 */
public final class ItemEditTaskFeeListViewBinding implements ViewBinding {
    /**
     * Property rootView, type ConstraintLayout.
     */
    @NonNull 
    private final ConstraintLayout rootView;
    
    /**
     * Property btnCharge, type Button.
     */
    @NonNull 
    public final Button btnCharge;
    
    /**
     * Property dealMoneyLayout, type ConstraintLayout.
     */
    @NonNull 
    public final ConstraintLayout dealMoneyLayout;
    
    /**
     * Property dueInMoneyLayout, type ConstraintLayout.
     */
    @NonNull 
    public final ConstraintLayout dueInMoneyLayout;
    
    /**
     * Property ivRequire, type ImageView.
     */
    @NonNull 
    public final ImageView ivRequire;
    
    /**
     * Property paidMoneyLayout, type ConstraintLayout.
     */
    @NonNull 
    public final ConstraintLayout paidMoneyLayout;
    
    /**
     * Property recyclerView, type RecyclerView.
     */
    @NonNull 
    public final RecyclerView recyclerView;
    
    /**
     * Property tvDealMoney, type TextView.
     */
    @NonNull 
    public final TextView tvDealMoney;
    
    /**
     * Property tvDealMoneyTitle, type TextView.
     */
    @NonNull 
    public final TextView tvDealMoneyTitle;
    
    /**
     * Property tvDueInMoney, type TextView.
     */
    @NonNull 
    public final TextView tvDueInMoney;
    
    /**
     * Property tvDueInMoneyTitle, type TextView.
     */
    @NonNull 
    public final TextView tvDueInMoneyTitle;
    
    /**
     * Property tvPaidMoney, type TextView.
     */
    @NonNull 
    public final TextView tvPaidMoney;
    
    /**
     * Property tvPaidMoneyTitle, type TextView.
     */
    @NonNull 
    public final TextView tvPaidMoneyTitle;
    
    /**
     * Property tvTitle, type TextView.
     */
    @NonNull 
    public final TextView tvTitle;
    
    /**
     * Takes the root and all thirteen children in the order bind finds them. Many parameters share
     * a type, so swapping two TextView or two ConstraintLayout arguments would still compile; the
     * order here and in the call at the end of bind must match.
     */
    private ItemEditTaskFeeListViewBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCharge, @NonNull ConstraintLayout dealMoneyLayout, @NonNull ConstraintLayout dueInMoneyLayout, @NonNull ImageView ivRequire, @NonNull ConstraintLayout paidMoneyLayout, @NonNull RecyclerView recyclerView, @NonNull TextView tvDealMoney, @NonNull TextView tvDealMoneyTitle, @NonNull TextView tvDueInMoney, @NonNull TextView tvDueInMoneyTitle, @NonNull TextView tvPaidMoney, @NonNull TextView tvPaidMoneyTitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCharge = btnCharge;
        this.dealMoneyLayout = dealMoneyLayout;
        this.dueInMoneyLayout = dueInMoneyLayout;
        this.ivRequire = ivRequire;
        this.paidMoneyLayout = paidMoneyLayout;
        this.recyclerView = recyclerView;
        this.tvDealMoney = tvDealMoney;
        this.tvDealMoneyTitle = tvDealMoneyTitle;
        this.tvDueInMoney = tvDueInMoney;
        this.tvDueInMoneyTitle = tvDueInMoneyTitle;
        this.tvPaidMoney = tvPaidMoney;
        this.tvPaidMoneyTitle = tvPaidMoneyTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull 
    public ConstraintLayout getRoot() {
        // Returns the outer ConstraintLayout, not one of the three nested ConstraintLayout fields.
        return this.rootView;
    }

    @NonNull 
    public static ItemEditTaskFeeListViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflater does not turn the root's layout attributes into
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull 
    public static ItemEditTaskFeeListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams while attach stays false, so the view is added at most
        // once, below, and only when attachToParent is true.
        View view = inflater.inflate(R.layout.item_edit_task_fee_list_view, parent, false);
        // When the flag is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull 
    public static ItemEditTaskFeeListViewBinding bind(@NonNull View rootView) {
        // Look up each child view; the first missing one is reported by its ID.
        int id;
        // Thirteen lookups run in sequence, and each sets id first, so a break at any point leaves
        // id naming that lookup. With only tv_paid_money missing, the first ten succeed and the
        // break comes at the eleventh.
        missingId: {
            id = R.id.btn_charge;
            Button btnCharge = ViewBindings.findChildViewById(rootView, id);
            if (btnCharge == null) {
                break missingId;
            }

            id = R.id.deal_money_layout;
            // Assigning to ConstraintLayout checks the found view's class; a view of another class
            // under deal_money_layout throws ClassCastException instead of being reported as
            // missing.
            ConstraintLayout dealMoneyLayout = ViewBindings.findChildViewById(rootView, id);
            if (dealMoneyLayout == null) {
                break missingId;
            }

            id = R.id.due_in_money_layout;
            ConstraintLayout dueInMoneyLayout = ViewBindings.findChildViewById(rootView, id);
            if (dueInMoneyLayout == null) {
                break missingId;
            }

            id = R.id.iv_require;
            ImageView ivRequire = ViewBindings.findChildViewById(rootView, id);
            if (ivRequire == null) {
                break missingId;
            }

            id = R.id.paid_money_layout;
            ConstraintLayout paidMoneyLayout = ViewBindings.findChildViewById(rootView, id);
            if (paidMoneyLayout == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            // findChildViewById searches only below rootView, so an ID placed on the root itself
            // is not matched here.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_deal_money;
            // tv_deal_money and tv_deal_money_title are separate IDs, so a layout that drops only
            // the title still fails, at the eighth lookup.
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

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast succeeds only for a ConstraintLayout, and the argument order mirrors
            // the constructor's parameter list.
            return new ItemEditTaskFeeListViewBinding((ConstraintLayout) rootView, btnCharge, dealMoneyLayout, dueInMoneyLayout, ivRequire, paidMoneyLayout, recyclerView, tvDealMoney, tvDealMoneyTitle, tvDueInMoney, tvDueInMoneyTitle, tvPaidMoney, tvPaidMoneyTitle, tvTitle);
        }
        // Only the first missing ID is reported; if both tv_title and btn_charge are absent, the
        // message names btn_charge because it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
