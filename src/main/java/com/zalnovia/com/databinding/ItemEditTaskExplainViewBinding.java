/*
 * Maps the item_edit_task_explain_view layout, an ImageView and two TextViews inside a
 * ConstraintLayout root, onto final typed fields. inflate creates the views and delegates to bind,
 * and bind throws if any child is absent. Code that holds an instance can therefore read these
 * views through the fields with no further lookups or null checks.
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

/**
 * Explain item view binding.
 */
public final class ItemEditTaskExplainViewBinding implements ViewBinding {
    /**
     * Property rootView, type ConstraintLayout.
     */
    @NonNull 
    private final ConstraintLayout rootView;
    
    /**
     * Property ivRequire, type ImageView.
     */
    @NonNull 
    public final ImageView ivRequire;
    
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
     * Private; only bind calls it, after all three lookups have succeeded.
     */
    private ItemEditTaskExplainViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRequire, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivRequire = ivRequire;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull 
    public ConstraintLayout getRoot() {
        // The root field is private and exposed only here, typed as ConstraintLayout rather than
        // View.
        return this.rootView;
    }

    @NonNull 
    public static ItemEditTaskExplainViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull 
    public static ItemEditTaskExplainViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded: the inflater always gets false, and the add below
        // happens only when the flag is true, which needs a non-null parent.
        View view = inflater.inflate(R.layout.item_edit_task_explain_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull 
    public static ItemEditTaskExplainViewBinding bind(@NonNull View rootView) {
        // Look up each child view; the first missing one is reported by its ID.
        int id;
        missingId: {
            // If rootView is not a ViewGroup, findChildViewById finds nothing, so this first check
            // fails and the error names iv_require.
            id = R.id.iv_require;
            ImageView ivRequire = ViewBindings.findChildViewById(rootView, id);
            if (ivRequire == null) {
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

            return new ItemEditTaskExplainViewBinding((ConstraintLayout) rootView, ivRequire, tvContent, tvTitle);
        }
        // The name is looked up in rootView's resources, so the message shows a resource name such
        // as one ending in id/tv_content rather than the bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
