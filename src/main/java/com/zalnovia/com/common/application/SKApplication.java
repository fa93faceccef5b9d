package com.zalnovia.com.common.application;

import android.app.Application;
import android.content.Context;

/**
 * SKApplication
 * Class Func: 应用入口; keeps the application context for classes that have none of their own.
 */
public class SKApplication extends Application {

    /**
     * Null until Application.onCreate has run.
     */
    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
