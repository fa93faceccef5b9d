package com.zalnovia.com.main.home.scanner;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;

/**
 * Binds the serial-number text and the create button to the activity.
 */
public class DeviceSNScannerResultActivity_ViewBinding extends NavigationBackActivity_ViewBinding {

    private DeviceSNScannerResultActivity target;

    private View btnCreate;

    public DeviceSNScannerResultActivity_ViewBinding(DeviceSNScannerResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DeviceSNScannerResultActivity_ViewBinding(final DeviceSNScannerResultActivity target, View source) {
        super(target, source);

        this.target = target;

        // This throws if tv_sno is missing from the layout or is not a TextView.
        target.mSnText = Utils.findRequiredViewAsType(source, R.id.tv_sno, "field 'mSnText'", TextView.class);
        btnCreate = Utils.findRequiredView(source, R.id.btn_create, "method 'createDevice'");
        // Debouncing drops repeated taps so createDevice does not start the editor twice.
        btnCreate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.createDevice();
            }
        });
    }

    @Override
    public void unbind() {
        DeviceSNScannerResultActivity target = this.target;
        // A second unbind throws an exception. The target is cleared first so later use is
        // detected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSnText = null;
        btnCreate.setOnClickListener(null);
        btnCreate = null;

        super.unbind();
    }
}
