/*
 * Connects HelpActivity's five text fields and its phone button to views found in the layout, and
 * removes those connections on unbind. The one-argument constructor searches the window's decor
 * view. The parent binding runs first, so inherited toolbar views are bound as well.
 */
package com.zalnovia.com.main.person.help;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;

public class HelpActivity_ViewBinding extends NavigationBackActivity_ViewBinding {
    private HelpActivity target;

    private View phoneView;

    public HelpActivity_ViewBinding(HelpActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HelpActivity_ViewBinding(final HelpActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mTeamIdText = Utils.findRequiredViewAsType(source, R.id.tv_team_id, "field 'mTeamIdText'", TextView.class);
        target.mCompanyText = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mCompanyText'", TextView.class);
        target.mMaxUserNumberText = Utils.findRequiredViewAsType(source, R.id.tv_max_number, "field 'mMaxUserNumberText'", TextView.class);
        target.mCurrentUserNumberText = Utils.findRequiredViewAsType(source, R.id.tv_current_number, "field 'mCurrentUserNumberText'", TextView.class);
        target.mExpiredTimeText = Utils.findRequiredViewAsType(source, R.id.tv_expired_time, "field 'mExpiredTimeText'", TextView.class);

        phoneView = Utils.findRequiredView(source, R.id.btn_phone, "method 'phone'");
        // The debouncing listener ignores clicks that arrive before the previous one has been
        // handled, so a quick double tap calls phone() only once.
        phoneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.phone();
            }
        });
    }

    @Override
    public void unbind() {
        HelpActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTeamIdText = null;
        target.mCompanyText = null;
        target.mMaxUserNumberText = null;
        target.mCurrentUserNumberText = null;
        target.mExpiredTimeText = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        phoneView.setOnClickListener(null);
        phoneView = null;

        // The parent is unbound last, after this class has released its own fields.
        super.unbind();
    }
}
