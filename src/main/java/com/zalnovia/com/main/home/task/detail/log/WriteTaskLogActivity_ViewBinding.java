/*
 * Wires WriteTaskLogActivity's bound fields and click methods to views found under a source view,
 * which defaults to the window's decor view. Each required view is looked up by id and cast to its
 * field type, and a missing view fails with the described field or method. The address and mention
 * text views are both fields and click targets, while the commit button only gets a click handler.
 * Debouncing listeners forward clicks to selectAddress, selectAtUsers and commitLog, and unbind
 * undoes everything once.
 */
package com.zalnovia.com.main.home.task.detail.log;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;

public class WriteTaskLogActivity_ViewBinding extends NavigationBackActivity_ViewBinding {
    /**
     * Set to null by unbind; a null value marks the binding as already released.
     */
    private WriteTaskLogActivity target;

    /**
     * Views that carry click listeners, kept so unbind can detach them.
     */
    private View mAddressView;
    private View mAtUserView;
    private View mCommitView;

    public WriteTaskLogActivity_ViewBinding(WriteTaskLogActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WriteTaskLogActivity_ViewBinding(final WriteTaskLogActivity target, View source) {
        // The parent binding sets up the base activity's views before this class binds its own.
        super(target, source);
        this.target = target;

        target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEditText'", EditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'mRecyclerView'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.tv_address, "field 'mAddressText' and method 'selectAddress'");
        target.mAddressText = Utils.castView(view, R.id.tv_address, "field 'mAddressText'", TextView.class);
        mAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectAddress();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_at_user, "field 'mAtUserText' and method 'selectAtUsers'");
        target.mAtUserText = Utils.castView(view, R.id.tv_at_user, "field 'mAtUserText'", TextView.class);
        mAtUserView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectAtUsers();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_commit, "method 'commitLog'");
        mCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.commitLog();
            }
        });
    }

    @Override
    public void unbind() {
        WriteTaskLogActivity target = this.target;
        // A second unbind throws instead of touching views that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditText = null;
        target.mRecyclerView = null;
        target.mAddressText = null;
        target.mAtUserText = null;

        // Detaching the listeners drops the views' references to the activity before the view
        // fields are cleared.
        mAddressView.setOnClickListener(null);
        mAddressView = null;
        mAtUserView.setOnClickListener(null);
        mAtUserView = null;
        mCommitView.setOnClickListener(null);
        mCommitView = null;

        super.unbind();
    }
}
