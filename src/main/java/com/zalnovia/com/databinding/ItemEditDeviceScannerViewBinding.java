/*
 * Binds the item_edit_device_scanner_view layout, a ConstraintLayout holding a scan ImageButton,
 * an EditText, a require image and a title text. inflate produces the tree, and bind resolves the
 * four children below the root by ID, returning the binding only when all are found.
 */
package com.zalnovia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovia.com.R;

public final class ItemEditDeviceScannerViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton btnScan;

    /**
     * Typed as EditText, so the view under et_content must be an EditText or a subclass. Any other
     * type fails on assignment in bind with ClassCastException.
     */
    @NonNull
    public final EditText etContent;

    @NonNull
    public final ImageView ivRequire;

    @NonNull
    public final TextView tvTitle;

    private ItemEditDeviceScannerViewBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull ImageButton btnScan, @NonNull EditText etContent,
                                            @NonNull ImageView ivRequire, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnScan = btnScan;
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
    public static ItemEditDeviceScannerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEditDeviceScannerViewBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach. Instead, attachToParent triggers the addView
        // below, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_edit_device_scanner_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEditDeviceScannerViewBinding bind(@NonNull View rootView) {
        int id;
        // Children are looked up as btn_scan, et_content, iv_require, tv_title. id is updated
        // before each, so a break carries the ID that failed.
        missingId: {
            id = R.id.btn_scan;
            ImageButton btnScan = ViewBindings.findChildViewById(rootView, id);
            if (btnScan == null) {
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

            return new ItemEditDeviceScannerViewBinding((ConstraintLayout) rootView, btnScan,
                    etContent, ivRequire, tvTitle);
        }
        // Converts the failed int ID into its resource name, e.g. one ending in id/iv_require, so
        // the message says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
