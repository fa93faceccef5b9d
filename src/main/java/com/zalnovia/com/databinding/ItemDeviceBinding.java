/*
 * Wraps an item_device view tree, rooted in a ConstraintLayout, and exposes its tag image, a
 * separator View and ten text views as final fields, several of them in pairs whose names differ
 * by a Title suffix. Both inflate overloads share one path: inflation ends in bind, which needs
 * all twelve children present and returns an instance only then.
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

public final class ItemDeviceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivTag;

    /**
     * Typed as plain View, so bind accepts any view type under this ID.
     */
    @NonNull
    public final View separatorLine;

    @NonNull
    public final TextView tvClient;

    @NonNull
    public final TextView tvClientTitle;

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

    @NonNull
    public final TextView tvWarranty;

    @NonNull
    public final TextView tvWarrantyDate;

    @NonNull
    public final TextView tvWarrantyTitle;

    /**
     * Private, so instances come only from bind, after every argument has been checked for null.
     */
    private ItemDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTag,
                             @NonNull View separatorLine, @NonNull TextView tvClient,
                             @NonNull TextView tvClientTitle, @NonNull TextView tvName,
                             @NonNull TextView tvRepairCode, @NonNull TextView tvRepairCodeTitle,
                             @NonNull TextView tvSno, @NonNull TextView tvSnoTitle,
                             @NonNull TextView tvWarranty, @NonNull TextView tvWarrantyDate,
                             @NonNull TextView tvWarrantyTitle) {
        this.rootView = rootView;
        this.ivTag = ivTag;
        this.separatorLine = separatorLine;
        this.tvClient = tvClient;
        this.tvClientTitle = tvClientTitle;
        this.tvName = tvName;
        this.tvRepairCode = tvRepairCode;
        this.tvRepairCodeTitle = tvRepairCodeTitle;
        this.tvSno = tvSno;
        this.tvSnoTitle = tvSnoTitle;
        this.tvWarranty = tvWarranty;
        this.tvWarrantyDate = tvWarrantyDate;
        this.tvWarrantyTitle = tvWarrantyTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. When attachToParent is true the view is added afterwards,
        // so parent must be non-null in that case; a parent passed with attach false only shapes
        // the layout params.
        View root = inflater.inflate(R.layout.item_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDeviceBinding bind(@NonNull View rootView) {
        int id;
        // Twelve lookups run in field order, each reassigning id first. The first null breaks out
        // with id naming that child, so a layout missing both tv_sno and tv_warranty reports
        // tv_sno.
        missingId: {
            id = R.id.iv_tag;
            ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
            if (ivTag == null) {
                break missingId;
            }

            id = R.id.separator_line;
            // findChildViewById searches the root's descendants, not the root itself, so the
            // root's own ID never satisfies a lookup.
            View separatorLine = ViewBindings.findChildViewById(rootView, id);
            if (separatorLine == null) {
                break missingId;
            }

            id = R.id.tv_client;
            TextView tvClient = ViewBindings.findChildViewById(rootView, id);
            if (tvClient == null) {
                break missingId;
            }

            id = R.id.tv_client_title;
            TextView tvClientTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvClientTitle == null) {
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

            id = R.id.tv_warranty;
            TextView tvWarranty = ViewBindings.findChildViewById(rootView, id);
            if (tvWarranty == null) {
                break missingId;
            }

            id = R.id.tv_warranty_date;
            TextView tvWarrantyDate = ViewBindings.findChildViewById(rootView, id);
            if (tvWarrantyDate == null) {
                break missingId;
            }

            id = R.id.tv_warranty_title;
            TextView tvWarrantyTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvWarrantyTitle == null) {
                break missingId;
            }

            // Reached only after all twelve lookups succeed. The cast needs rootView to be the
            // ConstraintLayout root itself.
            return new ItemDeviceBinding((ConstraintLayout) rootView, ivTag, separatorLine, tvClient,
                    tvClientTitle, tvName, tvRepairCode, tvRepairCodeTitle, tvSno,
                    tvSnoTitle, tvWarranty, tvWarrantyDate, tvWarrantyTitle);
        }
        // The message is built from the resource entry name of the failed ID, for example a name
        // ending in id/tv_repair_code_title, which points straight at the layout entry to restore.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
