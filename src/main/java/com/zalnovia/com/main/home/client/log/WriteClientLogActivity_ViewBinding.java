/*
 * Connects WriteClientLogActivity's view fields and click handlers to the views under a root view,
 * then releases them again. The constructor looks up each required view by id and stores it in the
 * activity's fields. It also attaches debounced click listeners that call selectAddress and
 * commitLog. unbind reverses this exactly once, nulling the fields and detaching the listeners
 * before handing over to the parent binding.
 */
package com.zalnovia.com.main.home.client.log;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;

public class WriteClientLogActivity_ViewBinding extends NavigationBackActivity_ViewBinding {

    private WriteClientLogActivity target;

    private View mAddressView;
    private View mCommitView;

    public WriteClientLogActivity_ViewBinding(WriteClientLogActivity target) {
        // Uses the window's decor view as the root, so every id is looked up across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public WriteClientLogActivity_ViewBinding(final WriteClientLogActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEditText'", EditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'mRecyclerView'", RecyclerView.class);

        // tv_address is both a field and a click target, so it is found once and then cast,
        // instead of being looked up twice.
        View addressView = Utils.findRequiredView(source, R.id.tv_address, "field 'mAddressText' and method 'selectAddress'");
        target.mAddressText = Utils.castView(addressView, R.id.tv_address, "field 'mAddressText'", TextView.class);
        mAddressView = addressView;
        addressView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.selectAddress();
            }
        });

        View commitView = Utils.findRequiredView(source, R.id.btn_commit, "method 'commitLog'");
        mCommitView = commitView;
        commitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.commitLog();
            }
        });
    }

    @Override
    public void unbind() {
        WriteClientLogActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of clearing the
        // fields twice.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mEditText = null;
        target.mRecyclerView = null;
        target.mAddressText = null;

        // Removing the listeners drops their captured reference to the activity.
        mAddressView.setOnClickListener(null);
        mAddressView = null;

        mCommitView.setOnClickListener(null);
        mCommitView = null;

        super.unbind();
    }

}
