/*
 * Binds ClientPickerSearchActivity's views: the search box and refresh layout go into the
 * activity's fields, and the cancel button gets a debounced click listener that calls cancel(). It
 * implements Unbinder directly with no parent binding, so unbind releases only these references.
 * unbind clears the fields and the button's listener and may run only once.
 */
package com.zalnovia.com.main.home.client.picker;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.common.widget.loadmore.RefreshLayout;

public class ClientPickerSearchActivity_ViewBinding implements Unbinder {
    private ClientPickerSearchActivity target;

    private View view2131296385;

    public ClientPickerSearchActivity_ViewBinding(ClientPickerSearchActivity target) {
        // Binding against the window's decor view means every id is looked up in the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public ClientPickerSearchActivity_ViewBinding(final ClientPickerSearchActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with a message naming the field or method if its id is
        // missing from the layout.
        target.mSearchText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchText'", EditText.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'cancel'");
        // The cancel button is kept in view2131296385 so that unbind can detach its listener.
        view2131296385 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.cancel();
            }
        });
    }

    @Override
    public void unbind() {
        ClientPickerSearchActivity target = this.target;
        // Calling unbind twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSearchText = null;
        target.mRefreshLayout = null;

        view2131296385.setOnClickListener(null);
        view2131296385 = null;
    }
}
