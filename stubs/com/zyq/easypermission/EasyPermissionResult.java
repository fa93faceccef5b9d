/* Stand-in for the EasyPermission library (not served by the registry here): the result callbacks of a permission request. */
package com.zyq.easypermission;

import java.util.List;

/** Override the callbacks of interest; the base implementations do nothing. */
public abstract class EasyPermissionResult {

    /** Every requested permission is granted. */
    public void onPermissionsAccess(int requestCode) {
    }

    /** At least one permission was refused; {@code dismiss} lists the refused ones. */
    public void onPermissionsDismiss(int requestCode, List<String> dismiss) {
    }
}
