package com.zalnovia.com.main.person.role.edit.maxnumber;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;

/**
 * Binds the number field and the toolbar's done button.
 */
public class EditRoleMaxNumberActivity_ViewBinding extends NavigationBackActivity_ViewBinding {
    private EditRoleMaxNumberActivity target;

    private View rightView;

    public EditRoleMaxNumberActivity_ViewBinding(EditRoleMaxNumberActivity target) {
        // With no source given, views are looked up from the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public EditRoleMaxNumberActivity_ViewBinding(final EditRoleMaxNumberActivity target, View source) {
        super(target, source);
        this.target = target;

        // Throws if the layout lacks et_content, so a changed layout fails on entry rather than
        // later.
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEditText'", EditText.class);

        rightView = Utils.findRequiredView(source, R.id.btn_right, "method 'complete'");
        // The debouncing listener ignores repeat taps that arrive before the next frame, so
        // complete() is not run twice.
        rightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.complete();
            }
        });
    }

    @Override
    public void unbind() {
        EditRoleMaxNumberActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditText = null;

        rightView.setOnClickListener(null);
        rightView = null;
        super.unbind();
    }
}
