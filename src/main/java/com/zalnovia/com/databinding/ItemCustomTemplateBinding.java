/*
 * Holds typed references to the add icon and title text inside the item_custom_template layout,
 * whose root is a LinearLayout. inflate builds the view tree and hands it to bind, which looks up
 * each child by ID and either returns the filled binding or throws naming the first ID it could
 * not find.
 */
package com.zalnovia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovia.com.R;

public final class ItemCustomTemplateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView icAdd;

    @NonNull
    public final TextView tvTitle;

    private ItemCustomTemplateBinding(@NonNull LinearLayout rootView, @NonNull ImageView icAdd,
                                     @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.icAdd = icAdd;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCustomTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCustomTemplateBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so the explicit addView below does the attaching. A parent,
        // when given, still supplies the layout params, and it must be non-null if attachToParent
        // is true.
        View root = inflater.inflate(R.layout.item_custom_template, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCustomTemplateBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it still holds the ID that was not found.
        // For example, it holds R.id.tv_title when only ic_add exists.
        missingId: {
            id = R.id.ic_add;
            ImageView icAdd = ViewBindings.findChildViewById(rootView, id);
            if (icAdd == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The unchecked cast requires rootView itself to be a LinearLayout; any other root
            // type fails here with ClassCastException.
            return new ItemCustomTemplateBinding((LinearLayout) rootView, icAdd, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
