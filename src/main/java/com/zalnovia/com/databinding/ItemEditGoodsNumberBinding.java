/*
 * Binds the item_edit_goods_number layout, a ConstraintLayout, to its NumberEditText content
 * field, require image and title text. inflate hands the new tree to bind, which resolves the
 * three children by ID. If one is absent, bind throws, naming the first missing ID, before any
 * instance is made.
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
import com.zalnovia.com.common.widget.NumberEditText;

public final class ItemEditGoodsNumberBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as NumberEditText, so the view with ID et_content in this layout must be that
     * widget or a subclass for the assignment in bind to succeed.
     */
    @NonNull
    public final NumberEditText etContent;

    @NonNull
    public final ImageView ivRequire;

    @NonNull
    public final TextView tvTitle;

    private ItemEditGoodsNumberBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull NumberEditText etContent, @NonNull ImageView ivRequire,
                                      @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.etContent = etContent;
        this.ivRequire = ivRequire;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEditGoodsNumberBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach. The root then gets no layout params from a
        // container until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEditGoodsNumberBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_edit_goods_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEditGoodsNumberBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run et_content, iv_require, tv_title. The labeled block sends every failure to
        // one throw site, with id still set to the ID that was not found.
        missingId: {
            id = R.id.et_content;
            NumberEditText etContent = ViewBindings.findChildViewById(rootView, id);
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

            return new ItemEditGoodsNumberBinding((ConstraintLayout) rootView, etContent, ivRequire,
                    tvTitle);
        }
        // getResourceName yields package:type/entry, e.g. a name ending in id/tv_title when only
        // the title is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
