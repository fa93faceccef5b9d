/*
 * Stores boolean settings for each user in the private "Setting" preferences file. Each key is
 * suffixed with the logged-in user's team id and account, so switching accounts switches settings.
 * setDefaultValue seeds the defaults once per user, and the getters return false for anything
 * never written. A user must be logged in before any method here runs, because getKey reads the
 * login user and its team.
 */
package com.zalnovia.com.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalnovia.com.common.application.SKApplication;
import com.zalnovia.com.common.bean.LoginUser;
import com.zalnovia.com.common.data.DataHandler;

public class SettingHelper {

    private final static String SETTING_DEFAULT_VALUE = "SETTING_DEFAULT_VALUE";
    private final static String NEW_TASK_SOUND_NOTICE = "NEW_TASK_SOUND_NOTICE";
    private final static String UPLOAD_LOCATION = "UPLOAD_LOCATION";
    private final static String CALL_NOTICE = "CALL_NOTICE";

    public static String getKey(String key) {
        LoginUser loginUser = DataHandler.getInstance().getUserDataHandler().getLoginUser();
        // Example: for team 12 and account "a1", CALL_NOTICE becomes "CALL_NOTICE_12_a1".
        return key + "_" + loginUser.getTeam().getTeamId()+"_"+loginUser.getAccount();
    }
    public static void setDefaultValue() {
        String key = getKey(SETTING_DEFAULT_VALUE);
        SharedPreferences settings = SKApplication.getContext().getSharedPreferences("Setting", Context.MODE_PRIVATE);
        // The marker key is per user, so defaults are written only on each user's first call, and
        // later calls keep whatever the user has changed.
        if(!settings.getBoolean(key, false)) {
            SharedPreferences.Editor editor = settings.edit();
            editor.putBoolean(key, true);
            // commit writes synchronously, and the marker is stored before the three defaults are
            // written.
            editor.commit();

            setNewTaskSoundNotice(true);
            setUploadLocation(true);
            setCallNotice(false);
        }
    }
    public static void setNewTaskSoundNotice(boolean bool) {
        String key = getKey(NEW_TASK_SOUND_NOTICE);
        SharedPreferences.Editor editor = SKApplication.getContext().getSharedPreferences("Setting", Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, bool);
        editor.commit();
    }

    public static boolean isNewTaskSoundNotice() {
        String key = getKey(NEW_TASK_SOUND_NOTICE);
        SharedPreferences settings = SKApplication.getContext().getSharedPreferences("Setting", Context.MODE_PRIVATE);
        return settings.getBoolean(key, false);
    }

    public static void setUploadLocation(boolean bool) {
        String key = getKey(UPLOAD_LOCATION);
        SharedPreferences.Editor editor = SKApplication.getContext().getSharedPreferences("Setting", Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, bool);
        editor.commit();
    }

    public static boolean isUploadLocation() {
        String key = getKey(UPLOAD_LOCATION);
        SharedPreferences settings = SKApplication.getContext().getSharedPreferences("Setting", Context.MODE_PRIVATE);
        // Returns true only when the stored switch is on and location permission is currently
        // held, so revoking the permission turns uploading off without changing the stored value.
        return settings.getBoolean(key, false) && PermissionHelper.hasLocationPermission();
    }

    public static void setCallNotice(boolean bool) {
        String key = getKey(CALL_NOTICE);
        SharedPreferences.Editor editor = SKApplication.getContext().getSharedPreferences("Setting", Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, bool);
        editor.commit();
    }

    public static boolean isCallNotice() {
        String key = getKey(CALL_NOTICE);
        SharedPreferences settings = SKApplication.getContext().getSharedPreferences("Setting", Context.MODE_PRIVATE);
        return settings.getBoolean(key, false);
    }
}
