/*
 * Binds UpdateMyInfoActivity's annotated fields and commit click handler to views under a root
 * view, and unbinds them again. Construction looks up the views, and unbind clears them.
 */
package com.zalnovia.com.main.person.userinfo.update;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;

public class UpdateMyInfoActivity_ViewBinding extends NavigationBackActivity_ViewBinding {
    private UpdateMyInfoActivity target;

    /**
     * The commit button is kept so unbind can remove its listener.
     */
    private View view2131296391;

    public UpdateMyInfoActivity_ViewBinding(UpdateMyInfoActivity target) {
        // The window's decor view is used as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public UpdateMyInfoActivity_ViewBinding(final UpdateMyInfoActivity target, View source) {
        super(target, source);

        this.target = target;

        // A required lookup fails with the quoted description if the id is missing or has the
        // wrong type.
        target.mInputTitleText = Utils.findRequiredViewAsType(source, R.id.tv_input_title, "field 'mInputTitleText'", TextView.class);
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEditText'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_commit, "method 'commit'");
        view2131296391 = view;
        // The debouncing listener drops rapid repeat taps, so commit is not sent twice by one
        // double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.commit();
            }
        });

    }

    @Override
    public void unbind() {
        UpdateMyInfoActivity target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mInputTitleText = null;
        target.mEditText = null;

        view2131296391.setOnClickListener(null);
        view2131296391 = null;

        super.unbind();
    }
}
