/*
 * Keeps one shared app status code, created lazily on first getInstance call, which callers read
 * and overwrite to know whether the app's state has been recycled.
 */
package com.zalnovia.com.helper.appstatus;

/**
 * app 状态管理类
 *
 */
public class AppStatusManager {
    public static AppStatusManager sAppStatusManager;
    /**
     * Starts as APP_STATUS_RECYCLE and stays so until setAppStatus is called.
     */
    private int mAppStatus = AppStatus.APP_STATUS_RECYCLE;

    public AppStatusManager() {

    }

    /**
     * 获取单例
     */
    public static AppStatusManager getInstance() {
        if (sAppStatusManager == null) {
            sAppStatusManager = new AppStatusManager();
        }
        return sAppStatusManager;
    }

    public int getAppStatus() {
        return mAppStatus;
    }

    public void setAppStatus(int status) {
        this.mAppStatus = status;
    }
}
