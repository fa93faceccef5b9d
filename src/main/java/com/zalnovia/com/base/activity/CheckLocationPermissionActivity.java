/*
 * Asks for location permission through PermissionHelper as soon as the screen is created, and
 * forwards permission and activity results back to it. On a grant, LocationUploader starts
 * locating if the logged-in user's details have already been fetched, and then the overridable
 * onPermissionAccess hook runs. A denial does nothing.
 */
package com.zalnovia.com.base.activity;

import android.content.Intent;
import android.os.Bundle;

import com.zalnovia.com.R;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.common.manager.LocationUploader;
import com.zalnovia.com.helper.PermissionHelper;

public class CheckLocationPermissionActivity extends NavigationBackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkPermissions();
    }


    void checkPermissions() {
        PermissionHelper.checkLocationPermissions(false, new PermissionHelper.Callback() {
            @Override
            public void onPermissionAccess() {
                // Location upload waits until user details are loaded, but the subclass hook below
                // runs either way.
                if (DataHandler.getInstance().getUserDataHandler().getLoginUser().isGetUserDetail()) {
                    LocationUploader.getInstance().startLocation();
                }

                CheckLocationPermissionActivity.this.onPermissionAccess();
            }

            @Override
            public void onPermissionDeny() {

            }

        });
    }

    //--------------------------------------------------------------------------------------------
    // Activity Life Cycle
    //--------------------------------------------------------------------------------------------
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionHelper needs this result to decide which callback to fire.
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PermissionHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_check_location_permission;
    }

    /**
     * This is empty by default, and subclasses override it to react after access is granted.
     */
    public void onPermissionAccess() {

    }
}
