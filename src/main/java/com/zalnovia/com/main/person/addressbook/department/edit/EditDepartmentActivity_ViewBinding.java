/*
 * Binds EditDepartmentActivity to its layout in ButterKnife style. The constructor finds the
 * required text field and commit button inside the source view, stores the field on the activity
 * and sends debounced clicks to commit. unbind may run only once: it clears the field and detaches
 * the click listener, then lets the parent class clear its own bindings.
 */
package com.zalnovia.com.main.person.addressbook.department.edit;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;

public class EditDepartmentActivity_ViewBinding extends NavigationBackActivity_ViewBinding {
    private EditDepartmentActivity target;

    private View view2131296391;

    public EditDepartmentActivity_ViewBinding(EditDepartmentActivity target) {
        // With one argument, the lookup runs against the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public EditDepartmentActivity_ViewBinding(final EditDepartmentActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_department, "field 'mEditText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_commit, "method 'commit'");
        view2131296391 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.commit();
            }
        });
    }

    @Override
    public void unbind() {
        EditDepartmentActivity target = this.target;
        // A second unbind throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditText = null;

        view2131296391.setOnClickListener(null);
        view2131296391 = null;

        super.unbind();
    }
}
