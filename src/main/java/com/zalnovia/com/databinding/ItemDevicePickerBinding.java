/*
 * Binds the item_device_picker layout, a ConstraintLayout, to nine child views: a picker button
 * image, a tag image and seven text views, several in pairs whose names differ by a Title suffix.
 * Control runs from inflate to bind to the private constructor. bind checks each child in turn and
 * throws before construction if any is missing, so every public field of a returned instance is
 * non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovia.com.R;

public final class ItemDevicePickerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Shares the btn_picker ID with the department picker item, but each binding resolves it only
     * within its own root.
     */
    @NonNull
    public final ImageView btnPicker;

    @NonNull
    public final ImageView ivTag;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvAddressTitle;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvRepairCode;

    @NonNull
    public final TextView tvRepairCodeTitle;

    @NonNull
    public final TextView tvSno;

    @NonNull
    public final TextView tvSnoTitle;

    private ItemDevicePickerBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ImageView btnPicker, @NonNull ImageView ivTag,
                                   @NonNull TextView tvAddress, @NonNull TextView tvAddressTitle,
                                   @NonNull TextView tvName, @NonNull TextView tvRepairCode,
                                   @NonNull TextView tvRepairCodeTitle, @NonNull TextView tvSno,
                                   @NonNull TextView tvSnoTitle) {
        this.rootView = rootView;
        this.btnPicker = btnPicker;
        this.ivTag = ivTag;
        this.tvAddress = tvAddress;
        this.tvAddressTitle = tvAddressTitle;
        this.tvName = tvName;
        this.tvRepairCode = tvRepairCode;
        this.tvRepairCodeTitle = tvRepairCodeTitle;
        this.tvSno = tvSno;
        this.tvSnoTitle = tvSnoTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDevicePickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent and no attaching, which leaves the caller to place
        // getRoot() into a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDevicePickerBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is fixed to false so attaching happens once, in the addView below. That call
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_device_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDevicePickerBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order matches the field order, and whichever child is missing first is the one
        // named. For example, a tree lacking tv_address reports it even if tv_sno is also gone.
        missingId: {
            id = R.id.btn_picker;
            ImageView btnPicker = ViewBindings.findChildViewById(rootView, id);
            if (btnPicker == null) {
                break missingId;
            }

            id = R.id.iv_tag;
            ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
            if (ivTag == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_address_title;
            TextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAddressTitle == null) {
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

            id = R.id.tv_repair_code_title;
            TextView tvRepairCodeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRepairCodeTitle == null) {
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

            // rootView must itself be a ConstraintLayout for this cast to succeed. A wrong root
            // type fails here with ClassCastException rather than with the missing-view message.
            return new ItemDevicePickerBinding((ConstraintLayout) rootView, btnPicker, ivTag,
                    tvAddress, tvAddressTitle, tvName, tvRepairCode, tvRepairCodeTitle, tvSno,
                    tvSnoTitle);
        }
        // Reached only through a break, with id holding the failed ID. getResourceName renders it
        // in package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
