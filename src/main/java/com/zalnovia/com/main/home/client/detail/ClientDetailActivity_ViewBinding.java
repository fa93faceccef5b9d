/*
 * Connects ClientDetailActivity's four view fields and three button click handlers to views found
 * under a given root, and disconnects them again in unbind. Each lookup goes through ButterKnife's
 * findRequiredView helpers, which throw when the ID is absent. The buttons are kept in fields so
 * that unbind can clear their listeners.
 */
package com.zalnovia.com.main.home.client.detail;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;
import com.zalnovia.com.main.home.client.detail.view.ClientDetailHeaderView;

public class ClientDetailActivity_ViewBinding extends NavigationBackActivity_ViewBinding {
    private ClientDetailActivity target;
    private View moreButton;
    private View writeLogButton;
    private View handleButton;

    @UiThread
    public ClientDetailActivity_ViewBinding(ClientDetailActivity target) {
        // Without an explicit root, the window's decor view is searched, so the activity's content
        // must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClientDetailActivity_ViewBinding(final ClientDetailActivity target, View source) {
        // The parent binding runs first here and is undone last in unbind.
        super(target, source);
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager2.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
        target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'mHeaderView'", ClientDetailHeaderView.class);
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", ConstraintLayout.class);

        moreButton = Utils.findRequiredView(source, R.id.btn_more, "method 'showMenu'");
        // DebouncingOnClickListener drops further clicks that arrive right after one it has
        // handled, so rapid repeated taps do not call the handler repeatedly.
        moreButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showMenu();
            }
        });

        writeLogButton = Utils.findRequiredView(source, R.id.btn_write_log, "method 'writeLog'");
        writeLogButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.writeLog();
            }
        });
        handleButton = Utils.findRequiredView(source, R.id.btn_handle, "method 'createReminder'");
        handleButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.createReminder();
            }
        });


    }

    /**
     * Clears the activity's bound fields and the button listeners so the views no longer call into
     * the activity; a second call throws IllegalStateException because target is already null.
     */
    @Override
    public void unbind() {
        ClientDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first is what makes a repeated unbind detectable.
        this.target = null;

        target.mViewPager = null;
        target.mTabLayout = null;
        target.mHeaderView = null;
        target.mLoadingView = null;

        moreButton.setOnClickListener(null);
        moreButton = null;
        writeLogButton.setOnClickListener(null);
        writeLogButton = null;
        handleButton.setOnClickListener(null);
        handleButton = null;
        super.unbind();
    }
}
