/*
 * Binds the item_edit_task_device layout to typed fields: an ImageButton, four TextViews and the
 * ConstraintLayout root. Both inflate overloads funnel into bind, which looks up the five children
 * in a fixed order, casts the root and passes everything to the private constructor. The fields
 * are final and set once, so a binding stays tied to the view it was built from; to wrap another
 * view, call bind or inflate again.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovia.com.R;

/**
 * Device item view binding.
 */
public final class ItemEditTaskDeviceBinding implements ViewBinding {
    /**
     * Property rootView, type ConstraintLayout.
     */
    @NonNull 
    private final ConstraintLayout rootView;
    
    /**
     * Property btnDelete, type ImageButton.
     */
    @NonNull 
    public final ImageButton btnDelete;
    
    /**
     * Property tvName, type TextView.
     */
    @NonNull 
    public final TextView tvName;
    
    /**
     * Property tvRepairCode, type TextView.
     */
    @NonNull 
    public final TextView tvRepairCode;
    
    /**
     * Property tvSno, type TextView.
     */
    @NonNull 
    public final TextView tvSno;
    
    /**
     * Property tvWarranty, type TextView.
     */
    @NonNull 
    public final TextView tvWarranty;
    
    private ItemEditTaskDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnDelete, @NonNull TextView tvName, @NonNull TextView tvRepairCode, @NonNull TextView tvSno, @NonNull TextView tvWarranty) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.tvName = tvName;
        this.tvRepairCode = tvRepairCode;
        this.tvSno = tvSno;
        this.tvWarranty = tvWarranty;
    }

    /**
     * Returns the same view object that bind received, now typed as ConstraintLayout, so callers
     * need no cast.
     */
    @Override
    @NonNull 
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull 
    public static ItemEditTaskDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater does not turn the root's layout_width and layout_height
        // into LayoutParams, so those attributes have no effect here.
        return inflate(inflater, null, false);
    }

    @NonNull 
    public static ItemEditTaskDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_edit_task_device, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull 
    public static ItemEditTaskDeviceBinding bind(@NonNull View rootView) {
        // Look up each child view; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.btn_delete;
            // The variable's type fixes what findChildViewById returns; if the view with ID
            // btn_delete is some other widget, this assignment throws ClassCastException instead
            // of yielding null.
            ImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_repair_code;
            TextView tvRepairCode = ViewBindings.findChildViewById(rootView, id);
            if (tvRepairCode == null) {
                break missingId;
            }

            id = R.id.tv_sno;
            TextView tvSno = ViewBindings.findChildViewById(rootView, id);
            if (tvSno == null) {
                break missingId;
            }

            id = R.id.tv_warranty;
            TextView tvWarranty = ViewBindings.findChildViewById(rootView, id);
            if (tvWarranty == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a ConstraintLayout; bind on any other root
            // throws ClassCastException even when all five children are found.
            return new ItemEditTaskDeviceBinding((ConstraintLayout) rootView, btnDelete, tvName, tvRepairCode, tvSno, tvWarranty);
        }
        // For example, a row missing only tv_sno reaches this point after btn_delete, tv_name and
        // tv_repair_code are found, and the NullPointerException names tv_sno.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
