/*
 * Binds the item_department_picker layout, whose root is a ConstraintLayout, to final fields for
 * its picker button image, icon and name text. Both inflate overloads end in bind, which resolves
 * the three children under the root by ID in a fixed order. The constructor is private, so bind is
 * the only place an instance is made.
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

public final class ItemDepartmentPickerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnPicker;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvName;

    private ItemDepartmentPickerBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull ImageView btnPicker, @NonNull ImageView ivIcon,
                                       @NonNull TextView tvName) {
        this.rootView = rootView;
        this.btnPicker = btnPicker;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDepartmentPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's own layout attributes are not turned into layout params,
        // and nothing is attached. The caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDepartmentPickerBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_department_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDepartmentPickerBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump past the return to the throw below,
        // carrying the ID assigned last.
        missingId: {
            id = R.id.btn_picker;
            ImageView btnPicker = ViewBindings.findChildViewById(rootView, id);
            if (btnPicker == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new ItemDepartmentPickerBinding((ConstraintLayout) rootView, btnPicker, ivIcon,
                    tvName);
        }
        // getResourceName turns the int ID into a readable name such as package:id/tv_name for the
        // message. This line is reached only when a required child is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
