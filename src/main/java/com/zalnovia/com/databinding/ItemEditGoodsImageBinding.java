/*
 * Binds the item_edit_goods_image layout, rooted in a ConstraintLayout, to a cover ImageButton, a
 * require image and a title text. Instances come only from bind, reached directly or through
 * inflate, and bind refuses to build one unless all three children exist under the root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovia.com.R;

public final class ItemEditGoodsImageBinding implements ViewBinding {
    /**
     * Private root, handed out by getRoot as a ConstraintLayout. It is the view to add to a
     * container when inflate was called without attaching.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton btnCover;

    @NonNull
    public final ImageView ivRequire;

    @NonNull
    public final TextView tvTitle;

    private ItemEditGoodsImageBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull ImageButton btnCover, @NonNull ImageView ivRequire,
                                     @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCover = btnCover;
        this.ivRequire = ivRequire;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEditGoodsImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEditGoodsImageBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets its layout params apply while keeping attachment in the explicit
        // addView. That call needs parent non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_edit_goods_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEditGoodsImageBinding bind(@NonNull View rootView) {
        int id;
        // Three lookups run in the order btn_cover, iv_require, tv_title. If btn_cover and
        // tv_title are both absent, btn_cover is reported.
        missingId: {
            id = R.id.btn_cover;
            ImageButton btnCover = ViewBindings.findChildViewById(rootView, id);
            if (btnCover == null) {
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

            // The cast assumes rootView is the ConstraintLayout root of this layout, and the
            // checks above guarantee the three arguments are non-null.
            return new ItemEditGoodsImageBinding((ConstraintLayout) rootView, btnCover, ivRequire,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
