package com.zalnovia.com.main.home.list;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovia.com.R;

/**
 * Binds the title, the module list and the create button of HomepageFragment, and the create
 * button's click.
 */
public class HomepageFragment_ViewBinding implements Unbinder {
    private HomepageFragment target;

    private View createView;

    public HomepageFragment_ViewBinding(final HomepageFragment target, View source) {
        this.target = target;

        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleText'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_module, "field 'mRecyclerView'", RecyclerView.class);
        // The button is kept as a plain View as well as in mCreateButton. This lets unbind detach
        // its listener after the fragment's fields are cleared.
        createView = Utils.findRequiredView(source, R.id.btn_create, "field 'mCreateButton' and method 'createTask'");
        target.mCreateButton = Utils.castView(createView, R.id.btn_create, "field 'mCreateButton'", ImageButton.class);
        // Debounced, so a quick double tap does not call createTask twice.
        createView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.createTask();
            }
        });
    }

    @Override
    public void unbind() {
        HomepageFragment target = this.target;
        // A second unbind throws instead of passing silently. target is cleared right after, so
        // that the check holds on the next call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleText = null;
        target.mRecyclerView = null;
        target.mCreateButton = null;

        createView.setOnClickListener(null);
        createView = null;
    }
}
