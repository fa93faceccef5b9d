package com.zalnovia.com.main.home.scanner;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;

/**
 * Binds the repair-code text and the create and bind buttons. Each button calls the activity's
 * matching method.
 */
public class DeviceRCScannerResultActivity_ViewBinding extends NavigationBackActivity_ViewBinding {

    private DeviceRCScannerResultActivity target;

    private View btnCreate;
    private View btnBind;

    public DeviceRCScannerResultActivity_ViewBinding(DeviceRCScannerResultActivity target) {
        // Uses the window decor view as the root that views are searched from.
        this(target, target.getWindow().getDecorView());
    }

    public DeviceRCScannerResultActivity_ViewBinding(final DeviceRCScannerResultActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each required view throws if it is missing from the layout, naming the field or method
        // in the message.
        target.mRepairCodeText = Utils.findRequiredViewAsType(source, R.id.tv_repair_code, "field 'mRepairCodeText'", TextView.class);
        btnCreate = Utils.findRequiredView(source, R.id.btn_create, "method 'createDevice'");
        // The debouncing listener ignores a rapid second tap, which keeps two activities from
        // starting.
        btnCreate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.createDevice();
            }
        });
        btnBind = Utils.findRequiredView(source, R.id.btn_bind, "method 'bindDevice'");
        btnBind.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.bindDevice();
            }
        });
    }

    @Override
    public void unbind() {
        DeviceRCScannerResultActivity target = this.target;
        // Calling unbind a second time throws an exception instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRepairCodeText = null;
        // Listeners are cleared before the references are dropped, so the views no longer hold the
        // activity.
        btnCreate.setOnClickListener(null);
        btnCreate = null;
        btnBind.setOnClickListener(null);
        btnBind = null;

        super.unbind();
    }
}
