/* Stand-in for the EasyPermission library (not served by the registry here): a permission request built with chained setters, run through ActivityCompat. */
package com.zyq.easypermission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zyq.easypermission.bean.PermissionAlertInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * {@code EasyPermission.build().mRequestCode(c).mPerms(p).mAlertInfo(info).mResult(r).requestPermission()}.
 * Permissions already held are not asked again; if all are held the result fires at once. Otherwise
 * the alert info (if any) is shown first, and "确定" asks the system through
 * ActivityCompat.requestPermissions on the activity in the foreground. The outcome arrives once
 * the activity forwards onRequestPermissionsResult to {@link EasyPermissionHelper}. With no
 * foreground activity, or when the explanation is declined, the missing permissions are reported
 * through onPermissionsDismiss.
 */
public class EasyPermission {

    private int mRequestCode;
    private String[] mPerms = new String[0];
    private PermissionAlertInfo mAlertInfo;
    private EasyPermissionResult mResult;

    private EasyPermission() {
    }

    public static EasyPermission build() {
        return new EasyPermission();
    }

    public EasyPermission mRequestCode(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    public EasyPermission mPerms(String... perms) {
        mPerms = perms == null ? new String[0] : perms.clone();
        return this;
    }

    public EasyPermission mAlertInfo(PermissionAlertInfo alertInfo) {
        mAlertInfo = alertInfo;
        return this;
    }

    public EasyPermission mResult(EasyPermissionResult result) {
        mResult = result;
        return this;
    }

    public void requestPermission() {
        EasyPermissionHelper helper = EasyPermissionHelper.getInstance();
        final Activity activity = helper.getTopActivity();
        Context context = activity != null ? activity : helper.getApplicationContext();

        final List<String> missing = new ArrayList<>();
        for (String perm : mPerms) {
            if (context == null
                    || ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                missing.add(perm);
            }
        }
        if (missing.isEmpty()) {
            if (mResult != null) {
                mResult.onPermissionsAccess(mRequestCode);
            }
            return;
        }
        if (activity == null) {
            dismiss(missing);
            return;
        }
        if (mAlertInfo == null
                || (TextUtils.isEmpty(mAlertInfo.getTitle()) && TextUtils.isEmpty(mAlertInfo.getMessage()))) {
            ask(activity, missing);
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(mAlertInfo.getTitle())
                .setMessage(mAlertInfo.getMessage())
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ask(activity, missing);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dismiss(missing);
                    }
                })
                .show();
    }

    private void ask(Activity activity, List<String> missing) {
        String[] perms = missing.toArray(new String[0]);
        EasyPermissionHelper.getInstance().addPending(mRequestCode, Arrays.asList(perms), mResult, activity);
        ActivityCompat.requestPermissions(activity, perms, mRequestCode);
    }

    private void dismiss(List<String> missing) {
        if (mResult != null) {
            mResult.onPermissionsDismiss(mRequestCode, new ArrayList<>(missing));
        }
    }
}
