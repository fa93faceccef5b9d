/* Stand-in for the EasyPermission library (not served by the registry here): title and message of the explanation shown before a permission request. */
package com.zyq.easypermission.bean;

public class PermissionAlertInfo {

    private final String title;
    private final String message;

    public PermissionAlertInfo(String title, String message) {
        this.title = title;
        this.message = message;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}
