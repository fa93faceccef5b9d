/*
 * Connects the activity's annotated fields and click handlers to the views in its layout. The
 * constructor looks up each required view by id, stores it in the activity's package-private
 * fields, and wires the complete and cancel buttons to the matching methods through debouncing
 * click listeners. unbind reverses all of this: it clears the fields and detaches the listeners.
 */
package com.zalnovia.com.main.person.addressbook.user.picker;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovia.com.R;

public class UserPickerSearchActivity_ViewBinding implements Unbinder {
    private UserPickerSearchActivity target;

    /**
     * These keep the two clickable views so unbind can remove their listeners.
     */
    private View view7f090088;
    private View view7f090081;

    public UserPickerSearchActivity_ViewBinding(UserPickerSearchActivity target) {
        // Searches the whole window, starting from its decor view.
        this(target, target.getWindow().getDecorView());
    }

    public UserPickerSearchActivity_ViewBinding(final UserPickerSearchActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a wrong view type throws, and the quoted description names the field in
        // the error message.
        target.mSearchText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchText'", EditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        // Lookup and cast are separate steps because the same view serves as both a field and a
        // click target.
        view = Utils.findRequiredView(source, R.id.btn_complete, "field 'mCompleteButton' and method 'complete'");
        target.mCompleteButton = Utils.castView(view, R.id.btn_complete, "field 'mCompleteButton'", Button.class);
        view7f090088 = view;
        // The debouncing listener keeps a quick double tap from calling complete twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.complete();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mCancelButton' and method 'cancel'");
        target.mCancelButton = Utils.castView(view, R.id.btn_cancel, "field 'mCancelButton'", Button.class);
        view7f090081 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancel();
            }
        });
    }

    @Override
    public void unbind() {
        UserPickerSearchActivity target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mSearchText = null;
        target.mRecyclerView = null;
        target.mCompleteButton = null;
        target.mCancelButton = null;

        // Detaching the listeners drops their references to the activity.
        view7f090088.setOnClickListener(null);
        view7f090088 = null;
        view7f090081.setOnClickListener(null);
        view7f090081 = null;
    }
}
