/*
 * Integer codes for the app state: recycled is -1, normal is 1.
 */
package com.zalnovia.com.helper.appstatus;

public class AppStatus {
    public static final  int APP_STATUS_RECYCLE     = -1;
    public static final  int APP_STATUS_NORMAL      = 1;
}
