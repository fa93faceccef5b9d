/*
 * Holds typed references to the children of the item_edit_task_confirm_code_view layout: a Button,
 * an EditText, an ImageView and a TextView, plus the ConstraintLayout root. inflate creates the
 * layout and hands it to bind, and bind can also wrap a view that already exists. bind returns
 * only after finding all four children, so each public field is non-null once an instance exists.
 */
package com.zalnovia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovia.com.R;

/**
 * Confirm code item view binding.
 */
public final class ItemEditTaskConfirmCodeViewBinding implements ViewBinding {
    /**
     * Property rootView, type ConstraintLayout.
     */
    @NonNull 
    private final ConstraintLayout rootView;
    
    /**
     * Property btnGet, type Button.
     */
    @NonNull 
    public final Button btnGet;
    
    /**
     * Property etContent, type EditText.
     */
    @NonNull 
    public final EditText etContent;
    
    /**
     * Property ivRequire, type ImageView.
     */
    @NonNull 
    public final ImageView ivRequire;
    
    /**
     * Property tvTitle, type TextView.
     */
    @NonNull 
    public final TextView tvTitle;
    
    /**
     * Private, so bind is the only path to an instance, and every argument has already passed its
     * null check there.
     */
    private ItemEditTaskConfirmCodeViewBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnGet, @NonNull EditText etContent, @NonNull ImageView ivRequire, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnGet = btnGet;
        this.etContent = etContent;
        this.ivRequire = ivRequire;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull 
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull 
    public static ItemEditTaskConfirmCodeViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull 
    public static ItemEditTaskConfirmCodeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout attributes can become LayoutParams; false
        // stops the inflater from attaching, which is left to the step below.
        View view = inflater.inflate(R.layout.item_edit_task_confirm_code_view, parent, false);
        // A true flag with a null parent makes parent.addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull 
    public static ItemEditTaskConfirmCodeViewBinding bind(@NonNull View rootView) {
        // Look up each child view; the first missing one is reported by its ID.
        int id;
        // A failed lookup breaks out of this block and skips the return; id still holds the ID
        // just tried, and that is the ID the message below names.
        missingId: {
            id = R.id.btn_get;
            Button btnGet = ViewBindings.findChildViewById(rootView, id);
            if (btnGet == null) {
                break missingId;
            }

            id = R.id.et_content;
            EditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.iv_require;
            ImageView ivRequire = ViewBindings.findChildViewById(rootView, id);
            if (ivRequire == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemEditTaskConfirmCodeViewBinding((ConstraintLayout) rootView, btnGet, etContent, ivRequire, tvTitle);
        }
        // If both et_content and tv_title are absent, the checks stop at et_content, so the
        // message ends in id/et_content; the other gap shows up only after that one is fixed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
