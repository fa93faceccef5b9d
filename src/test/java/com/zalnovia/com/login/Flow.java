package com.zalnovia.com.login;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.zalnovia.com.R;
import com.zalnovia.com.enterpage.EnterPageActivity;
import com.zalnovia.standin.StandInServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.function.BooleanSupplier;

/** Test support for sign-in: drive the sign-in screens and wait for the stand-in's answers. */
public final class Flow {

    private Flow() {
    }

    /** A user with the password in each of the teams; the teams start unpaid (status 2). */
    public static void account(StandInServer server, String phone, String password, int... teamIds) {
        // Each account gets a new user id, so several accounts can share one server.
        int userId = server.nextId();
        server.insert("users", JSON.parseObject("{'user_id':" + userId + ",'phone':'" + phone
                + "','password':'" + password + "','user_name':'张三'}"));
        for (int teamId : teamIds) {
            // Every team id passed in gets a team row and a members row for this user.
            server.insert("teams", JSON.parseObject("{'team_id':" + teamId + ",'team_name':'团队" + teamId + "','enabled':2}"));
            server.insert("members", JSON.parseObject("{'user_id':" + userId + ",'team_id':" + teamId + "}"));
        }
    }

    /** From the enter page's Log in: the login screen, with the account and password sent. */
    public static LoginActivity login(String account, String password) {
        EnterPageActivity enter = Robolectric.buildActivity(EnterPageActivity.class).setup().get();
        click(enter, R.id.btn_login);
        // Uses the intent the enter page started, so the login screen gets the same extras the app
        // passes.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next(enter)).setup().get();
        type(login, R.id.et_account, account);
        type(login, R.id.et_password, password);
        // The click runs the looper only once. Callers wait for the server's answer with next() or
        // waitFor.
        click(login, R.id.btn_login);
        return login;
    }

    /** Robolectric's network offers no internet until told; the live connection checks it. */
    public static void online() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // The capability is set on the active network. Call this before a screen checks the
        // connection.
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    public static SharedPreferences loginInfo() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("LoginInfo", Context.MODE_PRIVATE);
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen the activity starts, once the server has answered. */
    public static Intent next(Activity activity) {
        // The peek leaves the intent queued. The get below takes it off, so the next call sees the
        // following start.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    public static String verifyCode(StandInServer server, String phone) {
        // The code row exists only once the request has reached the server. The look-up runs again
        // after the wait.
        waitFor(() -> server.find("verifyCodes", "phone", phone) != null);
        return server.find("verifyCodes", "phone", phone).getString("code");
    }

    /**
     * Same limits as above: about 20 ms between checks and about 5000 ms before failing.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
