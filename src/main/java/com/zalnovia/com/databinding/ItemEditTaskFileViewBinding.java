/*
 * Provides typed references into the item_edit_task_file_view layout: an ImageButton, an
 * ImageView, a RecyclerView and two TextViews below a ConstraintLayout root. Callers inflate the
 * layout or bind an existing view. bind resolves the children in the order btn_add, iv_require,
 * rv_file, tv_content, tv_title and builds the binding only when all are present. Nothing here
 * configures the views, so the RecyclerView comes without an adapter or layout manager from this
 * class.
 */
package com.zalnovia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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
 * File item view binding.
 */
public final class ItemEditTaskFileViewBinding implements ViewBinding {
    /**
     * Property rootView, type ConstraintLayout.
     */
    @NonNull 
    private final ConstraintLayout rootView;
    
    /**
     * Property btnAdd, type ImageButton.
     */
    @NonNull 
    public final ImageButton btnAdd;
    
    /**
     * Property ivRequire, type ImageView.
     */
    @NonNull 
    public final ImageView ivRequire;
    
    /**
     * Property rvFile, type RecyclerView.
     */
    @NonNull 
    public final RecyclerView rvFile;
    
    /**
     * Property tvContent, type TextView.
     */
    @NonNull 
    public final TextView tvContent;
    
    /**
     * Property tvTitle, type TextView.
     */
    @NonNull 
    public final TextView tvTitle;
    
    /**
     * Private; bind passes the views in parameter order, and the two TextView parameters sit next
     * to each other, so swapping tvContent and tvTitle in that call would compile but bind each
     * field to the other view.
     */
    private ItemEditTaskFileViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnAdd, @NonNull ImageView ivRequire, @NonNull RecyclerView rvFile, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.ivRequire = ivRequire;
        this.rvFile = rvFile;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull 
    public ConstraintLayout getRoot() {
        // The root is the same object that was passed to bind, so two bindings made from one view
        // return the same instance here.
        return this.rootView;
    }

    @NonNull 
    public static ItemEditTaskFileViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull 
    public static ItemEditTaskFileViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching; the addView call below is the only place the
        // view joins parent.
        View view = inflater.inflate(R.layout.item_edit_task_file_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull 
    public static ItemEditTaskFileViewBinding bind(@NonNull View rootView) {
        // Look up each child view; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.btn_add;
            // btn_add must be an ImageButton here, while ItemEditTaskDeviceListViewBinding binds
            // the same ID as a Button; the required type follows each layout's own definition.
            ImageButton btnAdd = ViewBindings.findChildViewById(rootView, id);
            if (btnAdd == null) {
                break missingId;
            }

            id = R.id.iv_require;
            ImageView ivRequire = ViewBindings.findChildViewById(rootView, id);
            if (ivRequire == null) {
                break missingId;
            }

            id = R.id.rv_file;
            RecyclerView rvFile = ViewBindings.findChildViewById(rootView, id);
            if (rvFile == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemEditTaskFileViewBinding((ConstraintLayout) rootView, btnAdd, ivRequire, rvFile, tvContent, tvTitle);
        }
        // If rv_file is missing, btn_add and iv_require have already matched and the message ends
        // in id/rv_file.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
