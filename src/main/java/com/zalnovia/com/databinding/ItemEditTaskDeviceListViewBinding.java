/*
 * Gives typed access to the item_edit_task_device_list_view layout: two Buttons, an ImageView, the
 * rvDevices RecyclerView and a TextView under a ConstraintLayout root. Every path to an instance
 * goes through bind, which throws a NullPointerException naming the first absent child. The
 * RecyclerView is handed over exactly as found; nothing here sets an adapter or layout manager on
 * it.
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
 * Device list item view binding.
 */
public final class ItemEditTaskDeviceListViewBinding implements ViewBinding {
    /**
     * Property rootView, type ConstraintLayout.
     */
    @NonNull 
    private final ConstraintLayout rootView;
    
    /**
     * Property btnAdd, type Button.
     */
    @NonNull 
    public final Button btnAdd;
    
    /**
     * Property btnScan, type Button.
     */
    @NonNull 
    public final Button btnScan;
    
    /**
     * Property ivRequire, type ImageView.
     */
    @NonNull 
    public final ImageView ivRequire;
    
    /**
     * Property rvDevices, type RecyclerView.
     */
    @NonNull 
    public final RecyclerView rvDevices;
    
    /**
     * Property tvTitle, type TextView.
     */
    @NonNull 
    public final TextView tvTitle;
    
    /**
     * Stores the root and children exactly as bind passes them; no view is created or changed
     * here.
     */
    private ItemEditTaskDeviceListViewBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAdd, @NonNull Button btnScan, @NonNull ImageView ivRequire, @NonNull RecyclerView rvDevices, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.btnScan = btnScan;
        this.ivRequire = ivRequire;
        this.rvDevices = rvDevices;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull 
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull 
    public static ItemEditTaskDeviceListViewBinding inflate(@NonNull LayoutInflater inflater) {
        // The result is detached and gets no LayoutParams from a parent until the caller adds it
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull 
    public static ItemEditTaskDeviceListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent while attach is false lets the parent build LayoutParams from
        // the root's layout attributes; adding the view stays the caller's choice through
        // attachToParent.
        View view = inflater.inflate(R.layout.item_edit_task_device_list_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull 
    public static ItemEditTaskDeviceListViewBinding bind(@NonNull View rootView) {
        // Look up each child view; the first missing one is reported by its ID.
        int id;
        // The lookups run btn_add, btn_scan, iv_require, rv_devices, tv_title; with only
        // rv_devices and tv_title missing, the break happens at rv_devices and id holds that ID.
        missingId: {
            id = R.id.btn_add;
            Button btnAdd = ViewBindings.findChildViewById(rootView, id);
            if (btnAdd == null) {
                break missingId;
            }

            id = R.id.btn_scan;
            Button btnScan = ViewBindings.findChildViewById(rootView, id);
            if (btnScan == null) {
                break missingId;
            }

            id = R.id.iv_require;
            ImageView ivRequire = ViewBindings.findChildViewById(rootView, id);
            if (ivRequire == null) {
                break missingId;
            }

            id = R.id.rv_devices;
            // findChildViewById searches the children of rootView, so a RecyclerView that carried
            // rv_devices on the root itself would not be found.
            RecyclerView rvDevices = ViewBindings.findChildViewById(rootView, id);
            if (rvDevices == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemEditTaskDeviceListViewBinding((ConstraintLayout) rootView, btnAdd, btnScan, ivRequire, rvDevices, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
