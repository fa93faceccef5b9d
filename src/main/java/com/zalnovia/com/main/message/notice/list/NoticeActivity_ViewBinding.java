package com.zalnovia.com.main.message.notice.list;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;
import com.zalnovia.com.common.widget.loadmore.RefreshLayout;

public class NoticeActivity_ViewBinding extends NavigationBackActivity_ViewBinding {

    private NoticeActivity target;

    private View view7f0901ab;
    private View view7f09030a;
    private View view7f0900b4;

    public NoticeActivity_ViewBinding(NoticeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NoticeActivity_ViewBinding(final NoticeActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.mMenuBackgroundView = Utils.findRequiredView(source, R.id.view_menu_background, "field 'mMenuBackgroundView'");

        View view;
        view = Utils.findRequiredView(source, R.id.img_btn_right, "method 'createNotice'");
        view7f0901ab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.createNotice();
            }
        });
        view = Utils.findRequiredView(source, R.id.search_bar, "method 'search'");
        view7f09030a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.search();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_menu, "method 'showMenu'");
        view7f0900b4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showMenu();
            }
        });
    }

    @Override
    public void unbind() {
        NoticeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mRefreshLayout = null;
        target.mMenuBackgroundView = null;

        view7f0901ab.setOnClickListener(null);
        view7f0901ab = null;
        view7f09030a.setOnClickListener(null);
        view7f09030a = null;
        view7f0900b4.setOnClickListener(null);
        view7f0900b4 = null;

        super.unbind();
    }
}
