package com.zalnovia.com.main.person.setting.list;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;

/**
 * Binds the entries of the settings screen to their methods.
 */
public class SettingActivity_ViewBinding extends NavigationBackActivity_ViewBinding {
    private SettingActivity target;

    private View helpView;
    private View deleteAccountView;
    private View logoutView;

    public SettingActivity_ViewBinding(SettingActivity target) {
        // Binds against the whole window, so every id below must be in the activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredView throws when the id is missing, so a renamed layout id fails at bind
        // time.
        helpView = Utils.findRequiredView(source, R.id.help_layout, "method 'help'");
        // The debouncing listener ignores a second tap in the same frame, so a screen cannot open
        // twice.
        helpView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.help();
            }
        });
        deleteAccountView = Utils.findRequiredView(source, R.id.delete_account_layout, "method 'deleteAccount'");
        deleteAccountView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.deleteAccount();
            }
        });
        logoutView = Utils.findRequiredView(source, R.id.btn_logout, "method 'logout'");
        logoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.logout();
            }
        });
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // A second unbind is an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the listeners lets the views stop holding the activity.
        helpView.setOnClickListener(null);
        helpView = null;
        deleteAccountView.setOnClickListener(null);
        deleteAccountView = null;
        logoutView.setOnClickListener(null);
        logoutView = null;
        super.unbind();
    }
}
