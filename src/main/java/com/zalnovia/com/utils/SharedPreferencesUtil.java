package com.zalnovia.com.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferencesUtil
 * Class Func: 本地键值存储(SharedPreferences)的读写
 *
 * Every accessor takes the value first and the key second.
 */
public class SharedPreferencesUtil {

    private static final String PREFERENCES_NAME = "SharedPreferencesUtil";

    private static volatile SharedPreferencesUtil sInstance;

    private final SharedPreferences mPreferences;

    private SharedPreferencesUtil(Context context) {
        mPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The shared instance, bound to the application context of the first caller.
     */
    public static SharedPreferencesUtil getInstantiation(Context context) {
        if (sInstance == null) {
            synchronized (SharedPreferencesUtil.class) {
                if (sInstance == null) {
                    Context appContext = context.getApplicationContext();
                    sInstance = new SharedPreferencesUtil(appContext != null ? appContext : context);
                }
            }
        }
        return sInstance;
    }

    public void putBoolean(boolean value, String key) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(boolean defaultValue, String key) {
        return mPreferences.getBoolean(key, defaultValue);
    }

    public void putString(String value, String key) {
        mPreferences.edit().putString(key, value).apply();
    }

    public String getString(String defaultValue, String key) {
        return mPreferences.getString(key, defaultValue);
    }
}
