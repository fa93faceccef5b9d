/*
 * Binds ClientPickerActivity's views. It looks up the refresh layout into mRefreshLayout and
 * attaches a debounced click listener to the search bar that calls search(). The parent binding is
 * set up first and released last. unbind clears the field and the listener and may run only once.
 */
package com.zalnovia.com.main.home.client.picker;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;
import com.zalnovia.com.common.widget.loadmore.RefreshLayout;

public class ClientPickerActivity_ViewBinding extends NavigationBackActivity_ViewBinding {
    private ClientPickerActivity target;

    private View view2131297034;

    public ClientPickerActivity_ViewBinding(ClientPickerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ClientPickerActivity_ViewBinding(final ClientPickerActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // The lookup fails with a message naming mRefreshLayout if the id is missing from the
        // layout.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.search_bar, "method 'search'");
        // The search bar view is kept in view2131297034 so that unbind can remove its listener.
        view2131297034 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.search();
            }
        });
    }

    @Override
    public void unbind() {
        ClientPickerActivity target = this.target;
        // A second unbind throws, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;

        view2131297034.setOnClickListener(null);
        view2131297034 = null;

        // The parent binding is released only after this class's own references are cleared.
        super.unbind();
    }
}
