/* Stand-in for the EasyPermission library (not served by the registry here): keeps pending requests and turns the forwarded system results into EasyPermissionResult callbacks. */
package com.zyq.easypermission;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Singleton the activities forward onRequestPermissionsResult / onActivityResult to. It also
 * finds the foreground activity for {@link EasyPermission#requestPermission()}, which takes no
 * activity: it tracks resumed activities through ActivityLifecycleCallbacks on the application
 * (found through ActivityThread, since the app never initialises this helper), and falls back to
 * the activity records of ActivityThread for an activity resumed before tracking began.
 */
public class EasyPermissionHelper {

    private static final EasyPermissionHelper INSTANCE = new EasyPermissionHelper();

    private final Map<Integer, Pending> mPending = new HashMap<>();
    private WeakReference<Activity> mResumedActivity = new WeakReference<>(null);
    private Application mApplication;

    private static final class Pending {
        final List<String> perms;
        final EasyPermissionResult result;
        final WeakReference<Context> context;

        Pending(List<String> perms, EasyPermissionResult result, Context context) {
            this.perms = perms;
            this.result = result;
            this.context = new WeakReference<>(context);
        }
    }

    private EasyPermissionHelper() {
    }

    public static EasyPermissionHelper getInstance() {
        INSTANCE.ensureTracking();
        return INSTANCE;
    }

    /**
     * Delivers the system's answer for a request made by EasyPermission. Codes with no pending
     * request are ignored.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Activity activity) {
        Pending pending;
        synchronized (mPending) {
            pending = mPending.remove(requestCode);
        }
        if (pending == null) {
            return;
        }
        List<String> denied = new ArrayList<>();
        List<String> answered = new ArrayList<>();
        if (permissions != null) {
            for (int i = 0; i < permissions.length; i++) {
                answered.add(permissions[i]);
                boolean granted = grantResults != null && i < grantResults.length
                        && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                if (!granted) {
                    denied.add(permissions[i]);
                }
            }
        }
        // An empty answer means the request was interrupted; whatever is still missing counts as
        // refused.
        Context context = activity != null ? activity : pending.context.get();
        for (String perm : pending.perms) {
            if (!answered.contains(perm) && !isGranted(context, perm) && !denied.contains(perm)) {
                denied.add(perm);
            }
        }
        deliver(requestCode, pending, denied);
    }

    /**
     * For a request still pending under this code (for example after returning from the system
     * settings), re-checks the permissions and reports the outcome.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Pending pending;
        synchronized (mPending) {
            pending = mPending.remove(requestCode);
        }
        if (pending == null) {
            return;
        }
        Context context = pending.context.get();
        List<String> denied = new ArrayList<>();
        for (String perm : pending.perms) {
            if (!isGranted(context, perm)) {
                denied.add(perm);
            }
        }
        deliver(requestCode, pending, denied);
    }

    void addPending(int requestCode, List<String> perms, EasyPermissionResult result, Context context) {
        synchronized (mPending) {
            mPending.put(requestCode, new Pending(new ArrayList<>(perms), result, context));
        }
    }

    Activity getTopActivity() {
        Activity activity = mResumedActivity.get();
        if (activity != null && !activity.isFinishing()) {
            return activity;
        }
        return findResumedActivityRecord();
    }

    Context getApplicationContext() {
        return mApplication;
    }

    private static void deliver(int requestCode, Pending pending, List<String> denied) {
        if (pending.result == null) {
            return;
        }
        if (denied.isEmpty()) {
            pending.result.onPermissionsAccess(requestCode);
        } else {
            pending.result.onPermissionsDismiss(requestCode, denied);
        }
    }

    private static boolean isGranted(Context context, String perm) {
        return context != null
                && ContextCompat.checkSelfPermission(context, perm) == PackageManager.PERMISSION_GRANTED;
    }

    private synchronized void ensureTracking() {
        if (mApplication != null) {
            return;
        }
        Application app = currentApplication();
        if (app == null) {
            return;
        }
        mApplication = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                mResumedActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (mResumedActivity.get() == activity) {
                    mResumedActivity = new WeakReference<>(null);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (mResumedActivity.get() == activity) {
                    mResumedActivity = new WeakReference<>(null);
                }
            }
        });
    }

    private static Application currentApplication() {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Method method = activityThread.getMethod("currentApplication");
            return (Application) method.invoke(null);
        } catch (Throwable e) {
            return null;
        }
    }

    /** Looks through ActivityThread's activity records for one that is not paused. */
    private static Activity findResumedActivityRecord() {
        try {
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
            if (activityThread == null) {
                return null;
            }
            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Object activities = activitiesField.get(activityThread);
            if (!(activities instanceof Map)) {
                return null;
            }
            for (Object record : ((Map<?, ?>) activities).values()) {
                Class<?> recordClass = record.getClass();
                Field pausedField = recordClass.getDeclaredField("paused");
                pausedField.setAccessible(true);
                Field activityField = recordClass.getDeclaredField("activity");
                activityField.setAccessible(true);
                Activity activity = (Activity) activityField.get(record);
                if (activity != null && !pausedField.getBoolean(record) && !activity.isFinishing()) {
                    return activity;
                }
            }
        } catch (Throwable e) {
            // Hidden fields missing on this platform: no foreground activity can be found.
        }
        return null;
    }
}
