/*
 * ButterKnife binding for UserDetailActivity. It looks up the required RecyclerView by id in the
 * given source view, which defaults to the window's decor view, after the base class binds its own
 * views. unbind clears that field and then calls the base class.
 */
package com.zalnovia.com.main.person.addressbook.user.detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;

public class UserDetailActivity_ViewBinding extends NavigationBackActivity_ViewBinding {

    private UserDetailActivity target;

    public UserDetailActivity_ViewBinding(UserDetailActivity activity) {
        // With no source view given, the whole window content is searched, which only works after
        // setContentView.
        this(activity, activity.getWindow().getDecorView());
    }

    public UserDetailActivity_ViewBinding(UserDetailActivity activity, View source) {
        super(activity, source);
        target = activity;

        activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        UserDetailActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;
        super.unbind();
    }
}
