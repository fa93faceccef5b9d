/*
 * Wraps runtime-permission checks for location, camera and storage around one flow in
 * checkPermissions. That flow requests a group only when it is missing and the user has not
 * dismissed it before, unless the caller forces a request. Each check method adapts the library's
 * EasyPermissionResult to the simpler Callback, and each dismissal stores a flag per request code
 * in SharedPreferencesUtil that later quiet checks read. Hosting activities must forward their
 * permission and activity results through onRequestPermissionsResult and onActivityResult so the
 * library can reach those callbacks.
 */
package com.zalnovia.com.helper;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.zalnovia.com.common.application.SKApplication;
import com.zalnovia.com.utils.SharedPreferencesUtil;
import com.zyq.easypermission.EasyPermission;
import com.zyq.easypermission.EasyPermissionHelper;
import com.zyq.easypermission.EasyPermissionResult;
import com.zyq.easypermission.bean.PermissionAlertInfo;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class PermissionHelper {

    /**
     * Request codes also serve as the preference keys for the dismissal flag: location's flag is
     * stored under "1000", camera's under "1001" and storage's under "1002", so the codes must
     * stay distinct.
     */
    public static final int PERMISSION_CODE_LOCATION = 1000;
    public static final int PERMISSION_CODE_CAMERA = 1001;
    public static final int PERMISSION_CODE_EXTERNAL_STORAGE = 1002;
    /**
     * The check methods call onPermissionAccess when the group is granted and onPermissionDeny
     * when the library reports a dismissal; neither runs when checkPermissions skips the request.
     */
    public interface Callback {
        void onPermissionAccess();
        void onPermissionDeny();
    }

    /**
     * With request false this is a quiet check: after one dismissal it neither prompts again nor
     * calls back. Pass true from an explicit user action to prompt anyway.
     */
    public static void checkLocationPermissions(boolean request, Callback callback) {
        String[] perms = new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
        };

        checkPermissions(perms, PERMISSION_CODE_LOCATION, request, "提示", "为了给您提供更准确的订单距离、以及便于公司和客户知悉自己的位置，我们需要访问您的位置信息。请放心，我们会尊重并保护您的隐私。", new EasyPermissionResult() {
            @Override
            public void onPermissionsAccess(int requestCode) {
                super.onPermissionsAccess(requestCode);
                if (callback != null) {
                    callback.onPermissionAccess();
                }
            }

            @Override
            public void onPermissionsDismiss(int requestCode, List<String> dismiss) {
                super.onPermissionsDismiss(requestCode, dismiss);
                if (callback != null) {
                    callback.onPermissionDeny();
                }
                // The dismissal is recorded after the caller is notified, and it makes later
                // checks with request false skip the prompt; nothing in this class resets the
                // flag.
                SharedPreferencesUtil.getInstantiation(SKApplication.getContext()).putBoolean(true, requestCode + "");
            }
        });
    }

    public static void checkCameraPermissions(boolean request, Callback callback) {
        String[] perms = new String[]{
                Manifest.permission.CAMERA
        };

        checkPermissions(perms, PERMISSION_CODE_CAMERA, request,"提示", "为了实现拍照、扫描二维码或视频录制等功能，我们需要访问您的相机。请放心，您的隐私将得到我们的严格保护。", new EasyPermissionResult() {
            @Override
            public void onPermissionsAccess(int requestCode) {
                super.onPermissionsAccess(requestCode);
                if (callback != null) {
                    callback.onPermissionAccess();
                }
            }

            @Override
            public void onPermissionsDismiss(int requestCode, List<String> dismiss) {
                super.onPermissionsDismiss(requestCode, dismiss);
                if (callback != null) {
                    callback.onPermissionDeny();
                }
                SharedPreferencesUtil.getInstantiation(SKApplication.getContext()).putBoolean(true, requestCode + "");
            }
        });
    }

    /**
     * Read and write storage are requested together as one group; the dismissal flag and callbacks
     * behave as in the location check.
     */
    public static void checkExternalStoragePermissions(boolean request, Callback callback) {
        String[] perms = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        checkPermissions(perms, PERMISSION_CODE_EXTERNAL_STORAGE, request,"提示", "为了上传照片、编辑图片，我们需要访问您的相册。请放心，我们会尊重并保护您的隐私。", new EasyPermissionResult() {
            @Override
            public void onPermissionsAccess(int requestCode) {
                super.onPermissionsAccess(requestCode);
                if (callback != null) {
                    callback.onPermissionAccess();
                }
            }

            @Override
            public void onPermissionsDismiss(int requestCode, List<String> dismiss) {
                super.onPermissionsDismiss(requestCode, dismiss);
                if (callback != null) {
                    callback.onPermissionDeny();
                }
                SharedPreferencesUtil.getInstantiation(SKApplication.getContext()).putBoolean(true, requestCode + "");
            }
        });
    }

    /**
     * Example: location is missing, the flag under "1000" is true and request is false, so nothing
     * is requested and result is never called. With request true, or with the flag still false,
     * the library shows an alert built from title and message before it asks.
     */
    public static void checkPermissions(String[] perms, int requestCode, boolean request, String title, String message, EasyPermissionResult result) {
        if (!hasPermissions(perms)) {

            boolean denied = SharedPreferencesUtil.getInstantiation(SKApplication.getContext()).getBoolean(false, requestCode+"");
            if (!denied || request) {
                EasyPermission.build().mRequestCode(requestCode)
                        .mPerms(perms)
                        .mAlertInfo(new PermissionAlertInfo(title, message))
                        .mResult(result)
                        .requestPermission();
            }
        } else {
            // When every permission is already held, the result is invoked synchronously on the
            // caller's thread, before checkPermissions returns.
            result.onPermissionsAccess(requestCode);
        }
    }

    public static boolean hasPermissions(String[] perms) {
        // EasyPermissions returns true only when every permission in the array is granted, so one
        // missing permission makes the whole group false.
        return EasyPermissions.hasPermissions(SKApplication.getContext(), perms);
    }

    /**
     * All three call-related permissions must be granted; no method in this class requests them.
     */
    public static boolean hasIncomingCallPermission() {
        String[] perms = new String[]{Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_CALL_LOG,
                Manifest.permission.ANSWER_PHONE_CALLS};
        return hasPermissions(perms);
    }

    public static boolean hasLocationPermission() {
        String[] perms = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION};
        return hasPermissions(perms);
    }


    public static boolean hasCameraPermission() {
        String[] perms = new String[]{Manifest.permission.CAMERA};
        return hasPermissions(perms);
    }

    /**
     * Call this from the Activity's own override so the library can deliver the user's choice to
     * the EasyPermissionResult given in checkPermissions.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions,
                                                  int[] grantResults, Activity activity) {
        EasyPermissionHelper.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults, activity);
    }

    /**
     * Activity results go to the same singleton helper that receives the permission results.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        EasyPermissionHelper.getInstance().onActivityResult(requestCode, resultCode, data);
    }
}
