package com.zalnovia.com.main.home.reportform;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.main.SignedIn;
import com.zalnovia.com.utils.DateUtil;
import com.zalnovia.standin.Reports;
import com.zalnovia.standin.StandInServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Test support for reports: the stand-in with the report answers, user 1 of team 9 signed in (the
 * team has bought no modules: reports are open to every team), the tasks, evaluations and charges
 * the reports count, as the server holds them, and look-ups of what a screen shows.
 */
public final class ReportSupport {

    private ReportSupport() {
    }

    public static StandInServer serverSignedIn() throws Exception {
        // Click guards keep static state across tests: ButterKnife's re-enable post and
        // ButtonUtil's last click time.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        java.lang.reflect.Field lastClick = com.zalnovia.com.utils.ButtonUtil.class.getDeclaredField("sLastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, -1);
        StandInServer server = SignedIn.server();
        Reports.register(server);
        SignedIn.signIn(server, 0, "");
        return server;
    }

    /** A record the server holds (a task, evaluation or charge), given in JSON. */
    public static JSONObject record(StandInServer server, String collection, String json) {
        return server.insert(collection, JSON.parseObject(json));
    }

    /** Ten o'clock of today plus the given number of days, as the server keeps times. */
    public static String at(int offset) {
        return day(offset) + " 10:00:00";
    }

    /** Today plus the given number of days, as yyyy-MM-dd. */
    public static String day(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, offset);
        return DateUtil.formatDate(calendar.getTime(), "yyyy-MM-dd");
    }

    /** Taps a view and lets the click guards and the server's answer pass. */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /** The texts of the visible text views under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        collect(view, found);
        return found;
    }

    private static void collect(View view, List<String> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /** Waits until the screen shows the text, and gives the view showing it. */
    public static View waitShows(Activity activity, String text) {
        View[] shown = new View[1];
        SignedIn.waitFor(() -> (shown[0] = find(activity.getWindow().getDecorView(), text)) != null);
        return shown[0];
    }

    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The class of the screen the activity started last. */
    public static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }
}
