/*
 * Wires ClientLogActivity's views after the superclass has bound its own. It looks up the refresh
 * layout into mRefreshLayout and attaches debounced click handlers: the title calls filter() and
 * the right button calls create(). unbind undoes this, clearing the field and listeners before the
 * superclass, and throws IllegalStateException on a second call.
 */
package com.zalnovia.com.main.home.client.log.list;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.DateBarPickerActivity_ViewBinding;
import com.zalnovia.com.common.widget.loadmore.RefreshLayout;

public class ClientLogActivity_ViewBinding extends DateBarPickerActivity_ViewBinding {
    private ClientLogActivity target;

    private View tvNavigationTitleView;
    private View imgBtnRightView;

    public ClientLogActivity_ViewBinding(ClientLogActivity target) {
        // Uses the window's decor view as the root, so the ids are looked up across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public ClientLogActivity_ViewBinding(final ClientLogActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // The findRequired lookups throw when an id is missing, and the message names the field or
        // method that needed it.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_navigation_title, "method 'filter'");
        tvNavigationTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.filter();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_btn_right, "method 'create'");
        imgBtnRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.create();
            }
        });
    }

    @Override
    public void unbind() {
        ClientLogActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;

        tvNavigationTitleView.setOnClickListener(null);
        tvNavigationTitleView = null;
        imgBtnRightView.setOnClickListener(null);
        imgBtnRightView = null;

        super.unbind();
    }
}
