package com.zalnovia.com.main.message.percentagemessage.list;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;
import com.zalnovia.com.main.home.task.alltask.view.AllTaskTabBar;

public class PercentageMessageActivity_ViewBinding extends NavigationBackActivity_ViewBinding {

    private PercentageMessageActivity target;

    private View btnRightView;

    @UiThread
    public PercentageMessageActivity_ViewBinding(PercentageMessageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PercentageMessageActivity_ViewBinding(final PercentageMessageActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager,
            "field 'mViewPager'", ViewPager2.class);
        target.mTabBar = Utils.findRequiredViewAsType(source, R.id.tab_bar,
            "field 'mTabBar'", AllTaskTabBar.class);

        btnRightView = Utils.findRequiredView(source, R.id.btn_right, "method 'readAllMessages'");
        btnRightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.readAllMessages();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        PercentageMessageActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.mViewPager = null;
        target.mTabBar = null;

        btnRightView.setOnClickListener(null);
        btnRightView = null;

        super.unbind();
    }
}
